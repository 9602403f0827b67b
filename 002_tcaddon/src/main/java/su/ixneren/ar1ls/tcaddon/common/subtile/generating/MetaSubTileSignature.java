/*
 * Gives Botania a fixed look for one flower: the icon is loaded once when icons are registered and
 * then returned for every stack, and both name keys come from the same name, so the stack argument
 * is never read.
 */
package su.ixneren.ar1ls.tcaddon.common.subtile.generating;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import vazkii.botania.api.subtile.signature.SubTileSignature;

/**
 * Icon and names of one of the mod's flowers: icon "metathaumcraft:&lt;name&gt;", name key
 * "tile.metathaumcraft.flower.&lt;name&gt;" and its ".reference" line.
 */
public class MetaSubTileSignature implements SubTileSignature {

    private final String name;
    /**
     * Null until registerIcons has run; getIconForStack returns whatever is here at that moment.
     */
    private IIcon icon;

    public MetaSubTileSignature(String name) {
        this.name = name;
    }

    public void registerIcons(IIconRegister register) {
        icon = register.func_94245_a(String.format("%s:%s", "metathaumcraft", name));
    }

    public IIcon getIconForStack(ItemStack stack) {
        return icon;
    }

    public String getUnlocalizedNameForStack(ItemStack stack) {
        return String.format("tile.%s.flower.%s", "metathaumcraft", name);
    }

    public String getUnlocalizedLoreTextForStack(ItemStack stack) {
        return String.format("tile.%s.flower.%s.reference", "metathaumcraft", name);
    }
}
