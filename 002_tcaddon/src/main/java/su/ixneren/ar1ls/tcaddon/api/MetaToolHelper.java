package su.ixneren.ar1ls.tcaddon.api;

import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.block.advancedWardingStone.MetaBlockWardingStoneItem;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.interfaces.IModeTool;

/**
 * Modes of the mode tools (0, 1, 2 kept in the stack under a key) and the area break they share.
 */
public final class MetaToolHelper {

    /**
     * Blocks the breaker digs at full speed besides its rock, iron and anvil materials.
     */
    public static final Set<Block> breakerEffectiveBlocks = Sets.newHashSet(Blocks.field_150349_c, Blocks.field_150346_d, Blocks.field_150354_m);
    /**
     * What the breaker's area break takes: a pickaxe's rock, iron and anvil and a shovel's grass, ground and sand.
     */
    public static final Material[] breakerEffectiveMaterial = new Material[]{Material.field_151576_e, Material.field_151573_f, Material.field_151574_g,
            Material.field_151577_b, Material.field_151578_c, Material.field_151595_p};

    private static final int MODE_COUNT = 3;

    private MetaToolHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * The stored mode, 0 to 2; a missing or out-of-range value gives 0.
     */
    public static int choseMode(ItemStack stack, String key) {
        int mode = ItemNBTHelper.getInt(stack, key, 0);
        return mode >= 0 && mode < MODE_COUNT ? mode : 0;
    }

    /**
     * The mode as players count it, from 1.
     */
    public static String modeString(ItemStack stack, String key) {
        return String.valueOf(choseMode(stack, key) + 1);
    }

    /**
     * Server side: moves the held mode tool (or warding stone) to its next mode, 0, 1, 2 and round,
     * and tells the player the new mode; anything else held gets the error message.
     */
    public static void changeMode(EntityPlayer player, String key) {
        ItemStack stack = player.func_71045_bC();
        Item item = stack == null ? null : stack.func_77973_b();
        if (!(item instanceof IModeTool || item instanceof MetaBlockWardingStoneItem)) {
            player.func_145747_a(new ChatComponentText(MetaLangEnum.TOOL_HELPER_ERROR_MESSAGE.getString()));
            return;
        }
        ItemNBTHelper.setInt(stack, key, (choseMode(stack, key) + 1) % MODE_COUNT);
        player.func_145747_a(new ChatComponentText(String.format("%s %s", MetaLangEnum.UPDATE_MODE.getString(), modeString(stack, key))));
    }

    /**
     * Server side: breaks the blocks around x, y, z whose material is listed, in a square of side
     * 1, 3 or 5 by mode, across the player's line of sight (flat when looking up or down). The
     * centre block is left to the normal break. Each block drops as mined and costs the tool 1.
     */
    public static void blockBreaker(Material[] materials, EntityPlayer player, ItemStack stack, int x, int y, int z, String key) {
        World world = player.field_70170_p;
        int radius = choseMode(stack, key);
        if (world == null || world.field_72995_K || radius == 0) return;

        boolean flat = Math.abs(player.field_70125_A) > 45.0F;
        // Quarter of the yaw: 1 and 3 look along x, 0 and 2 along z.
        int quarter = MathHelper.func_76128_c((double) (player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        boolean alongX = quarter == 1 || quarter == 3;

        for (int a = -radius; a <= radius; a++) {
            for (int b = -radius; b <= radius; b++) {
                if (a == 0 && b == 0) continue;
                int bx = flat ? x + a : alongX ? x : x + a;
                int by = flat ? y : y + b;
                int bz = flat ? z + b : alongX ? z + a : z;
                Block block = world.func_147439_a(bx, by, bz);
                if (block.isAir(world, bx, by, bz) || block.func_149712_f(world, bx, by, bz) < 0) continue;
                if (!ArrayUtils.contains(materials, block.func_149688_o())) continue;

                if (!player.field_71075_bZ.field_75098_d) block.func_149697_b(world, bx, by, bz, world.func_72805_g(bx, by, bz), 0);
                world.func_147468_f(bx, by, bz);
                stack.func_77972_a(1, player);
            }
        }
    }
}
