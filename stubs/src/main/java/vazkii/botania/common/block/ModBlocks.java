// Stand-in for Botania's ModBlocks: the Botania blocks the addon names, registered under "botania:".
package vazkii.botania.common.block;

import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

public final class ModBlocks {
    public static Block specialFlower = register("specialFlower", new BlockSpecialFlower(), ItemBlockSpecialFlower::new);
    public static Block spreader = register("spreader", new Block(Material.field_151575_d), ItemBlock::new);
    public static Block manaVoid = register("manaVoid", new Block(Material.field_151576_e), ItemBlock::new);

    private ModBlocks() {
    }

    private static Block register(String name, Block block, Function<Block, ItemBlock> item) {
        block.func_149663_c(name);
        int id = Block.field_149771_c.register("botania:" + name, block);
        Item.field_150901_e.func_148756_a(id, "botania:" + name, item.apply(block));
        return block;
    }
}
