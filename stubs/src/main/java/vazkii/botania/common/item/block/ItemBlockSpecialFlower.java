// Stand-in for Botania's ItemBlockSpecialFlower: the item of a special flower; its subtile name is in NBT, and
// the placed flower's tile takes it.
package vazkii.botania.common.item.block;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import vazkii.botania.common.block.tile.TileSpecialFlower;

public class ItemBlockSpecialFlower extends ItemBlock {
    public static final String TAG_TYPE = "type";

    public ItemBlockSpecialFlower(Block block) {
        super(block);
    }

    public static String getType(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74779_i(TAG_TYPE) : "";
    }

    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
        if (!super.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, metadata)) return false;
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileSpecialFlower) ((TileSpecialFlower) tile).setSubTile(getType(stack));
        return true;
    }
}
