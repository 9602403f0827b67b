// Stand-in for Botania's ItemBlockSpecialFlower: the item of a special flower; its subtile name is in NBT.
package vazkii.botania.common.item.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockSpecialFlower extends ItemBlock {
    public static final String TAG_TYPE = "type";

    public ItemBlockSpecialFlower(Block block) {
        super(block);
    }

    public static String getType(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74779_i(TAG_TYPE) : "";
    }
}
