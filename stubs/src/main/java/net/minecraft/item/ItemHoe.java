// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemHoe: tills grass and dirt with air above into
// farmland, one durability a tilled block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * Forge's hoe also checks canPlayerEdit, posts UseHoeEvent and plays a tilling sound; this stub
 * does none of these.
 */
public class ItemHoe extends Item {
    public Item.ToolMaterial field_77843_a;

    public ItemHoe(Item.ToolMaterial material) {
        field_77843_a = material;
        field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        Block block = world.func_147439_a(x, y, z);
        if (side == 0 || !world.func_147439_a(x, y + 1, z).isAir(world, x, y + 1, z) || block != Blocks.field_150349_c && block != Blocks.field_150346_d) return false;
        if (world.field_72995_K) return true;
        world.func_147449_b(x, y, z, Blocks.field_150458_ak);
        stack.func_77972_a(1, player);
        return true;
    }
}
