// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemBlock: the item form of a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Placement here does less than vanilla's: it skips the snow-layer and plant cases, the
 * player-edit and placement-side checks and the place sound, and only steps out of a block that
 * cannot be replaced.
 */
public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    public Block func_150897_b() {
        return field_150939_a;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!world.func_147439_a(x, y, z).isReplaceable(world, x, y, z)) {
            if (side == 0) y--;
            if (side == 1) y++;
            if (side == 2) z--;
            if (side == 3) z++;
            if (side == 4) x--;
            if (side == 5) x++;
        }
        if (stack.field_77994_a == 0) return false;
        int meta = func_77647_b(stack.func_77960_j());
        int placed = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, meta);
        if (placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, placed)) {
            stack.field_77994_a--;
            return true;
        }
        return false;
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
        if (!world.func_147465_d(x, y, z, field_150939_a, metadata, 3)) return false;
        if (world.func_147439_a(x, y, z) == field_150939_a) {
            field_150939_a.func_149689_a(world, x, y, z, player, stack);
            field_150939_a.func_149714_e(world, x, y, z, metadata);
        }
        return true;
    }
}
