// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.ContainerPlayer: the player's own inventory screen.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * Holds only the 36 inventory slots, at indices 0-35; vanilla puts crafting, result and armour
 * slots first.
 */
public class ContainerPlayer extends Container {
    public final boolean field_75180_g;
    private final EntityPlayer thePlayer;

    public ContainerPlayer(InventoryPlayer inventory, boolean local, EntityPlayer player) {
        field_75180_g = local;
        thePlayer = player;
        for (int i = 0; i < 3; ++i) for (int j = 0; j < 9; ++j) func_75146_a(new Slot(inventory, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
        for (int i = 0; i < 9; ++i) func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
