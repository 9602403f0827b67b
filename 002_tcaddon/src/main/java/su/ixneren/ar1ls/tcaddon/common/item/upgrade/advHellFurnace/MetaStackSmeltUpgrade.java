/*
 * An upgrade item that stacks only to one and has a single texture, "metathaumcraft:" followed by
 * its registered name. The texture is registered on the client, and the same icon is returned for
 * every metadata value and for every render pass of a stack.
 */
package su.ixneren.ar1ls.tcaddon.common.item.upgrade.advHellFurnace;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "metaStackSmeltUpgrade")
public class MetaStackSmeltUpgrade extends MetaTCBaseItem {

    @SideOnly(Side.CLIENT)
    private IIcon icon;
    private final String itemName;

    public MetaStackSmeltUpgrade(String name) {
        super(name);
        this.itemName = name;

        func_77625_d(1);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        icon = iconRegister.func_94245_a(String.format("%s:%s", "metathaumcraft", itemName));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        return icon;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        return icon;
    }
}
