/*
 * Exposes an output buffer of item stacks and an inventory node.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.buffer;

import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public interface IHasBuffer {

    List<ItemStack> getOutputBuffer();

    IInventory getInventoryNode();
}
