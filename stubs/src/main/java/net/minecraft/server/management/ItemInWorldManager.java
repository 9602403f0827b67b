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

    /** A right click on a block: PlayerInteractEvent, then the item's first use, the block's activation, then placing the item. */
    public boolean func_73078_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, side, world))) return false;
        if (stack != null && stack.func_77973_b().onItemUseFirst(stack, player, world, x, y, z, side, hitX, hitY, hitZ)) return true;
        if (world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ)) return true;
        return stack != null && stack.func_77943_a(player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    /** Breaks the block for the player: BreakEvent first, and a cancelled one keeps the block. */
    public boolean func_73084_b(int x, int y, int z) {
        Block block = field_73092_a.func_147439_a(x, y, z);
        int meta = field_73092_a.func_72805_g(x, y, z);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, field_73092_a, block, meta, field_73090_b))) return false;
        block.func_149681_a(field_73092_a, x, y, z, meta, field_73090_b);
        boolean removed = block.removedByPlayer(field_73092_a, field_73090_b, x, y, z, true);
        if (removed) {
            block.func_149664_b(field_73092_a, x, y, z, meta);
            block.func_149697_b(field_73092_a, x, y, z, meta, 0);
        }
        return removed;
    }
}
