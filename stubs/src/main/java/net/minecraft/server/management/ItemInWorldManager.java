// Stand-in for Minecraft 1.7.10's ItemInWorldManager (with Forge's hooks): how a player on the server
// right-clicks blocks with an item and breaks blocks.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class ItemInWorldManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public ItemInWorldManager(World world) {
        field_73092_a = world;
    }

    /** A right click on a block: PlayerInteractEvent, then the item's first use, the block's activation (not for a sneaking player
     * holding an item), then placing the item. */
    public boolean func_73078_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, side, world))) return false;
        if (stack != null && stack.func_77973_b().onItemUseFirst(stack, player, world, x, y, z, side, hitX, hitY, hitZ)) return true;
        boolean useBlock = !player.func_70093_af() || stack == null;
        if (useBlock && world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ)) return true;
        return stack != null && stack.func_77943_a(player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    /** A right click in the air: the held stack's use; what it hands back takes the held slot (nothing when used up). */
    public boolean func_73085_a(EntityPlayer player, World world, ItemStack stack) {
        int size = stack.field_77994_a, meta = stack.func_77960_j();
        ItemStack result = stack.func_77957_a(world, player);
        if (result == stack && result.field_77994_a == size && result.func_77960_j() == meta) return false;
        // In creative mode, Minecraft's manager restores the stack's size and damage after use,
        // but this one does not.
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result == null || result.field_77994_a == 0 ? null : result;
        return true;
    }

    /** Breaks the block as the player would: BreakEvent first (a cancelled one keeps the block), then the held item's onBlockStartBreak may take over; otherwise the
     * item wears, the block goes, and it drops when the player can harvest it. */
    public boolean func_73084_b(int x, int y, int z) {
        ItemStack stack = field_73090_b.func_71045_bC();
        Block block = field_73092_a.func_147439_a(x, y, z);
        int meta = field_73092_a.func_72805_g(x, y, z);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, field_73092_a, block, meta, field_73090_b))) return false;
        if (stack != null && stack.func_77973_b().onBlockStartBreak(stack, x, y, z, field_73090_b)) return false;
        boolean creative = field_73090_b.field_71075_bZ.field_75098_d;
        boolean canHarvest = !creative && (block.func_149688_o().func_76229_l() || stack != null && stack.func_77973_b().func_150897_b(block));
        if (stack != null && !creative) {
            stack.func_77973_b().func_150894_a(stack, field_73092_a, block, x, y, z, field_73090_b);
            if (stack.field_77994_a == 0) field_73090_b.func_71028_bD();
        }
        block.func_149681_a(field_73092_a, x, y, z, meta, field_73090_b);
        boolean removed = block.removedByPlayer(field_73092_a, field_73090_b, x, y, z, canHarvest);
        if (removed) block.func_149664_b(field_73092_a, x, y, z, meta);
        // Unlike Forge's manager, no experience drops after a harvest.
        if (removed && canHarvest) block.func_149697_b(field_73092_a, x, y, z, meta, 0);
        return removed;
    }
}
