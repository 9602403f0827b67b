/*
 * Item form of the warding stone that keeps a mode in the stack under the mode key and turns it
 * into the placed tile's radius. After a successful placement, the mode picks a radius of 3, 6 or
 * 9 and writes it into the MetaTileWardingStone at that spot. On use, a sneaking player with the
 * hotkey flag set sends a PacketUpdateToolMode to the server. The tooltip shows the current mode
 * through MetaToolHelper.
 */
package su.ixneren.ar1ls.tcaddon.common.block.advancedWardingStone;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.MetaToolHelper;
import su.ixneren.ar1ls.tcaddon.common.network.PacketUpdateToolMode;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.tile.wardingStone.MetaTileWardingStone;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;

public class MetaBlockWardingStoneItem extends ItemBlock {
    /**
     * The tooltip and the radius lookup share this key, so both read the same mode.
     */
    private static final String TAG_MODE = "mode";

    public MetaBlockWardingStoneItem(Block block) {
        super(block);
        func_77656_e(0);
        func_77637_a(Main.TAB);
    }


    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
        // Super places the block first, and that placement creates the tile read below. If
        // placement fails, nothing else runs and false is returned.
        boolean ret = super.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, metadata);
        if (ret) {
            TileEntity tile = world.func_147438_o(x, y, z);
            // If the tile is missing or of another type, its radius is left as it was.
            if (tile instanceof MetaTileWardingStone) {
                ((MetaTileWardingStone) tile).setRadius(
                        selectModeRadius(stack)
                );
                tile.func_70296_d();
                world.func_147471_g(x, y, z);
            }
        }
        return ret;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        // The lambda checks field_72995_K itself and returns when it is false, so the packet is
        // sent only when that flag is set.
        Invoke.client(()->{
            if (!world.field_72995_K) return;

            if (player.func_70093_af() && HotkeysHandler.keyIsPressed) {
                new PacketUpdateToolMode().sendToServer();
            }
        });
        // Whatever the lambda does, the stack returned is the one from super.
        return super.func_77659_a(stack, world, player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Adds a line of the form "<mode label> <mode text>" ahead of whatever super adds.
        list.add(String.format("%s %s"
                , MetaLangEnum.WARDING_STONE_MODE.getString()
                , MetaToolHelper.modeString(stack, TAG_MODE)));
        super.func_77624_a(stack, player, list, advanced);
    }

    private int selectModeRadius(ItemStack stack) {
        // The default case catches every mode except 1 and 2, so 0 or an unknown value such as 5
        // gives 3. Mode 1 gives 6 and mode 2 gives 9.
        switch (MetaToolHelper.choseMode(stack, TAG_MODE)) {
            default:
                return 3;
            case 1:
                return 6;
            case 2:
                return 9;
        }
    }

}
