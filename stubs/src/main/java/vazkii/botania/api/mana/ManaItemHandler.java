// Stand-in for Botania's ManaItemHandler: items that use mana draw it from the mana items in the player's
// inventory and baubles.
package vazkii.botania.api.mana;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import vazkii.botania.api.BotaniaAPI;

public final class ManaItemHandler {
    private ManaItemHandler() {
    }

    /**
     * All or nothing: true when the mana items can give manaToGet together; with remove, it is taken from them
     * in inventory order, then baubles.
     */
    public static boolean requestManaExact(ItemStack stack, EntityPlayer player, int manaToGet, boolean remove) {
        if (stack == null) return false;
        IInventory baubles = BotaniaAPI.internalHandler.getBaublesInventory(player);
        List<IInventory> inventories = new ArrayList<>();
        inventories.add(player.field_71071_by);
        if (baubles != null) inventories.add(baubles);
        long available = 0;
        for (IInventory inv : inventories) {
            for (int slot = 0; slot < inv.func_70302_i_(); slot++) {
                ItemStack source = inv.func_70301_a(slot);
                if (canGive(source, stack)) available += ((IManaItem) source.func_77973_b()).getMana(source);
            }
        }
        if (available < manaToGet) return false;
        if (!remove) return true;
        int left = manaToGet;
        for (IInventory inv : inventories) {
            for (int slot = 0; slot < inv.func_70302_i_() && left > 0; slot++) {
                ItemStack source = inv.func_70301_a(slot);
                if (!canGive(source, stack)) continue;
                IManaItem item = (IManaItem) source.func_77973_b();
                int taken = Math.min(left, item.getMana(source));
                if (taken <= 0) continue;
                item.addMana(source, -taken);
                left -= taken;
                if (inv == baubles) BotaniaAPI.internalHandler.sendBaubleUpdatePacket(player, slot);
            }
        }
        return true;
    }

    private static boolean canGive(ItemStack source, ItemStack stack) {
        if (source == null || source == stack || !(source.func_77973_b() instanceof IManaItem)) return false;
        if (!((IManaItem) source.func_77973_b()).canExportManaToItem(source, stack)) return false;
        return !(stack.func_77973_b() instanceof IManaItem) || ((IManaItem) stack.func_77973_b()).canReceiveManaFromItem(stack, source);
    }
}
