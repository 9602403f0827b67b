// Stand-in for Minecraft 1.7.10's net.minecraft.server.management.ItemInWorldManager (with Forge's hooks):
// a server player breaking a block with the held item.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemInWorldManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public ItemInWorldManager(World world) {
        field_73092_a = world;
    }

    /** Breaks the block as the player would: the held item's onBlockStartBreak may take over; otherwise the
     * item wears, the block goes, and it drops when the player can harvest it. */
    public boolean func_73084_b(int x, int y, int z) {
        ItemStack stack = field_73090_b.func_71045_bC();
        if (stack != null && stack.func_77973_b().onBlockStartBreak(stack, x, y, z, field_73090_b)) return false;
        Block block = field_73092_a.func_147439_a(x, y, z);
        int meta = field_73092_a.func_72805_g(x, y, z);
        boolean creative = field_73090_b.field_71075_bZ.field_75098_d;
        boolean canHarvest = !creative && (block.func_149688_o().func_76229_l() || stack != null && stack.func_77973_b().func_150897_b(block));
        if (stack != null && !creative) {
            stack.func_77973_b().func_150894_a(stack, field_73092_a, block, x, y, z, field_73090_b);
            if (stack.field_77994_a == 0) field_73090_b.func_71028_bD();
        }
        block.func_149681_a(field_73092_a, x, y, z, meta, field_73090_b);
        boolean removed = block.removedByPlayer(field_73092_a, field_73090_b, x, y, z, canHarvest);
        if (removed) block.func_149664_b(field_73092_a, x, y, z, meta);
        if (removed && canHarvest) block.func_149697_b(field_73092_a, x, y, z, meta, 0);
        return removed;
    }
}
