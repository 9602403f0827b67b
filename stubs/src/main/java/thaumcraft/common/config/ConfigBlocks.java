// Stand-in for Thaumcraft 4's thaumcraft.common.config.ConfigBlocks: the Thaumcraft blocks the addon names.
package thaumcraft.common.config;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import thaumcraft.common.blocks.BlockAiry;
import thaumcraft.common.blocks.BlockCustomPlant;

public class ConfigBlocks {
    public static final Block blockAiry = new BlockAiry();
    public static final Block blockCustomPlant = new BlockCustomPlant();
    public static final Block blockMagicalLog = new Block(Material.field_151575_d).func_149663_c("blockMagicalLog");
}
