/*
 * A single-stack tool whose behaviour follows a mode that MetaEngineersKeyModeService keeps in the
 * stack's NBT. Using it on a block runs the current mode on the server: building a multiblock, or
 * linking or unbinding aspect-taking tiles with a pylon that was selected earlier and stored on
 * the stack. Sneak-using it steps to the next mode. Both paths first pass through activate, whose
 * per-player cooldown map lives on the item rather than on each stack. Each path reports its
 * outcome as a chat line through notify.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool.engineerKey;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaTilePositionObject;
import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultipartObject;
import su.ixneren.ar1ls.tcaddon.common.tile.aspectPylon.MetaTileAspectPylon;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.ICanInputAspect;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "metaEngineersKey")
public class MetaEngineersKey extends MetaTCBaseItem {

    @SideOnly(Side.CLIENT)
    private IIcon icon;
    private final String itemName;
    /**
     * Read once when the class initialises, so a config change made later is not seen. It is
     * compared against differences in world total time.
     */
    private static final int activateCooldown = MetaAdvancedTC.GeneralSettings.metaEngineersKeyCooldwon;
    /**
     * World time of each player's last use, so the cooldown runs per player, not per key.
     */
    private final Map<UUID, Long> lastActivateTimes = new HashMap<>();

    public MetaEngineersKey(String name) {
        super(name);
        this.itemName = name;

        // A stack size of one keeps each key's mode and selected pylon on its own stack.
        func_77656_e(0);
        func_77625_d(1);
    }

    /**
     * Used on a block, the key acts by its mode: builds the multiblock the block belongs to, or
     * links or unbinds aspect pylons. It always acts, so the use does not go on to a right-click.
     */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        Invoke.server(() -> {
            // The check repeats the client guard inside the server task. Cooldown is spent before
            // the mode runs, so a failed link or build still starts it.
            if (world.field_72995_K || !activate(player)) return;
            // On a stack with no mode yet, this read also stores the first mode, and that mode
            // runs.
            switch (MetaEngineersKeyModeService.getEnumCurrentlyMode(stack)) {
                case CONSTRUCT_MULTIPART -> notify(player, MultipartObject.construct(world, x, y, z, player));
                case LINK_ASPECT_PYLON -> notify(player, link(stack, world, x, y, z, true));
                case UNBIND_ASPECT_PYLON -> notify(player, link(stack, world, x, y, z, false));
            }
        });
        return true;
    }

    /**
     * Sneak-using the key switches to the next mode.
     */
    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
        Invoke.server(() -> {
            // The sneak test comes before activate, so a plain right-click neither switches the
            // mode nor uses up the cooldown.
            if (world.field_72995_K || !entityPlayer.func_70093_af() || !activate(entityPlayer)) return;
            // Reading the mode first gives a new key its first mode, so the switch goes on from it.
            MetaEngineersKeyModeService.getEnumCurrentlyMode(itemStack);
            MetaEngineersKeyModeService.switchMode(itemStack);
            notify(entityPlayer, String.format("%s %s", MetaLangEnum.UPDATE_MODE.getString(), MetaEngineersKeyModeService.getEnumCurrentlyMode(itemStack).getLocalizeName()));
        });

        return super.func_77659_a(itemStack, world, entityPlayer);
    }

    /**
     * True when the cooldown is over, which starts it again; a use within it is refused with a
     * notice.
     */
    private boolean activate(EntityPlayer player) {
        // Example with a cooldown of 20: the last use was at 100. A use at 115 gives 15 < 20 and
        // is refused without moving the stored time. A use at 120 gives 20, which is allowed and
        // stores 120.
        final long now = player.field_70170_p.func_82737_E();
        final Long last = lastActivateTimes.get(player.func_110124_au());
        if (last != null && now - last < activateCooldown) {
            notify(player, MetaLangEnum.I_COOLDOWN_ENGINEERS_KEY_TOOL.getString());
            return false;
        }
        lastActivateTimes.put(player.func_110124_au(), now);
        return true;
    }

    /**
     * On a pylon, LINK selects it and UNBIND clears its links. On an aspect-taking tile, LINK links
     * it to the selected pylon when within the pylon's transfer range, and UNBIND removes that link.
     */
    private static String link(ItemStack stack, World world, int x, int y, int z, boolean bind) {
        // The pylon branch has to come first, because a pylon clicked in either link mode is
        // handled as the pylon itself and not as a tile to link.
        final TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof MetaTileAspectPylon) {
            final MetaTileAspectPylon pylon = (MetaTileAspectPylon) tile;
            if (bind) {
                MetaEngineersKeyModeService.selectPylon(stack, x, y, z);
                return MetaLangEnum.ITEM_ENGINEERS_KEY_NOTIFY_SUCCESSFUL_SELECT_PYLON.getString();
            }
            // Both the stored positions and the live tile list are emptied, and the tile is marked
            // dirty so the change is saved.
            pylon.getTilePosition().clear();
            pylon.getInputTiles().clear();
            pylon.func_70296_d();
            return MetaLangEnum.ITEM_ENGINEERS_KEY_NOTIFY_SUCCESSFUL_CLEAR.getString();
        }

        // The stack holds only coordinates. They are looked up in the world the key is used in,
        // and if the tile there is no longer a pylon the use fails with the error message.
        final MetaTilePositionObject pylonPosition = MetaEngineersKeyModeService.getSelectedPylon(stack);
        final TileEntity pylonTile = pylonPosition == null ? null : world.func_147438_o(pylonPosition.getX(), pylonPosition.getY(), pylonPosition.getZ());
        if (!(tile instanceof ICanInputAspect) || !(pylonTile instanceof MetaTileAspectPylon)) {
            return (bind ? MetaLangEnum.TOOL_HELPER_ERROR_MESSAGE : MetaLangEnum.ITEM_ENGINEERS_KEY_NOTIFY_ERROR_UNBIND).getString();
        }
        final MetaTileAspectPylon pylon = (MetaTileAspectPylon) pylonTile;
        final MetaTilePositionObject position = MetaTilePositionObject.of(x, y, z);
        // The tile is marked dirty before the branch, so this also happens for out-of-range
        // refusals and for failed unbinds.
        pylon.func_70296_d();
        if (!bind) {
            pylon.getInputTiles().remove(tile);
            // The reply depends only on whether the position list held this position. The result
            // of removing from the tile list is ignored.
            return (pylon.getTilePosition().remove(position) ? MetaLangEnum.ITEM_ENGINEERS_KEY_NOTIFY_SUCCESSFUL_UNBIND : MetaLangEnum.ITEM_ENGINEERS_KEY_NOTIFY_ERROR_UNBIND).getString();
        }
        // A distance equal to the range still links, because only a strictly greater one is
        // refused.
        if (Utils.calculateDistance(pylonPosition, position) > pylon.getTransferMaxRange()) return MetaLangEnum.ITEM_ENGINEERS_KEY_OUT_OF_RANGE.getString();
        pylon.getTilePosition().add(position);
        pylon.getInputTiles().add((ICanInputAspect) tile);
        return MetaLangEnum.ITEM_ENGINEERS_KEY_NOTIFY_SUCCESSFUL_BIND.getString();
    }

    private static void notify(EntityPlayer player, String text) {
        // Every message is prefixed with the localized key title, for example "<title>: <text>".
        player.func_145747_a(new ChatComponentText(String.format("%s: %s", MetaLangEnum.ITEM_ENGINEERS_KEY_NOTIFY_TITLE.getString(), text)));
    }

    @Override
    public String func_77657_g(ItemStack itemStack) {
        return super.func_77657_g(itemStack).replaceAll("item\\.", "item.");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        // The texture path is "metathaumcraft:" followed by the name given to the constructor.
        icon = iconRegister.func_94245_a(String.format("%s:%s", "metathaumcraft", itemName));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        // The same icon is returned for every metadata value.
        return icon;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack itemStack) {
        return EnumRarity.epic;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        // The mode line is added ahead of the inherited tooltip lines.
        list.add(String.format("%s %s", MetaLangEnum.ITEM_ENGINEERS_KEY_MODE.getString(), MetaEngineersKeyModeService.getEnumCurrentlyMode(itemStack).getLocalizeName()));
        super.func_77624_a(itemStack, entityPlayer, list, advanced);
    }
}
