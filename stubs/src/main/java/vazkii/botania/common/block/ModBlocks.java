// Stand-in for Botania's ModBlocks: the Botania blocks the addon names, registered by Botania's pre-init.
package vazkii.botania.common.block;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

public final class ModBlocks {
    public static Block specialFlower;
    public static Block spreader;
    public static Block manaVoid;

    private ModBlocks() {
    }

    public static void init() {
        specialFlower = register("specialFlower", new BlockSpecialFlower(), ItemBlockSpecialFlower.class);
        // Unlike Botania, spreader and mana void are plain blocks here, with no tile entity of
        // their own.
        spreader = register("spreader", new Block(Material.field_151575_d), ItemBlock.class);
        manaVoid = register("manaVoid", new Block(Material.field_151576_e), ItemBlock.class);
    }

    private static Block register(String name, Block block, Class<? extends ItemBlock> item) {
        return GameRegistry.registerBlock(block.func_149663_c(name), item, name);
    }
}
