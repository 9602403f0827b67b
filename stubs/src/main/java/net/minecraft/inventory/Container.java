// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.Container: the slots of an open GUI, with
// vanilla's click, shift-click and merge rules.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75153_a = new ArrayList<ItemStack>();
    public List field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    public List field_75149_d = new ArrayList<ICrafting>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    /**
     * Adding a listener twice is silently ignored here, and a new listener gets only the slots
     * that differ from the last sent copy; vanilla throws on a duplicate and first sends the whole
     * container to the new listener.
     */
    public void func_75132_a(ICrafting crafter) {
        if (!field_75149_d.contains(crafter)) {
            field_75149_d.add(crafter);
            func_75142_b();
        }
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = ((Slot) field_75151_b.get(i)).func_75211_c();
            ItemStack before = (ItemStack) field_75153_a.get(i);
            if (!ItemStack.func_77989_b(before, now)) {
                ItemStack copy = ItemStack.func_77944_b(now);
                field_75153_a.set(i, copy);
                for (Object crafter : field_75149_d) ((ICrafting) crafter).func_71111_a(this, i, copy);
            }
        }
    }

    public Slot func_75147_a(IInventory inventory, int index) {
        for (Object o : field_75151_b) {
            Slot slot = (Slot) o;
            if (slot.func_75217_a(inventory, index)) return slot;
        }
        return null;
    }

    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    /**
     * Only plain clicks (mode 0) and shift-clicks (mode 1) with the left or right button do
     * anything here; vanilla also handles hotbar-number swaps, creative pick, dropping, dragging
     * and double-click collection, which this stub answers with null and no change.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (mode == 1 && (button == 0 || button == 1)) {
            if (slotId < 0) return null;
            Slot slot = (Slot) field_75151_b.get(slotId);
            if (slot == null || !slot.func_82869_a(player)) return null;
            // A shift-click runs the transfer once; vanilla runs it again while the same item is
            // still in the clicked slot.
            return ItemStack.func_77944_b(func_82846_b(player, slotId));
        }
        if (mode != 0 || (button != 0 && button != 1)) return null;
        if (slotId == -999) {
            if (inventory.func_70445_o() != null) {
                if (button == 0) {
                    player.func_71019_a(inventory.func_70445_o(), true);
                    inventory.func_70437_b(null);
                } else {
                    player.func_71019_a(inventory.func_70445_o().func_77979_a(1), true);
                    if (inventory.func_70445_o().field_77994_a == 0) inventory.func_70437_b(null);
                }
            }
            return null;
        }
        if (slotId < 0) return null;
        Slot slot = (Slot) field_75151_b.get(slotId);
        if (slot == null) return null;
        ItemStack inSlot = slot.func_75211_c();
        ItemStack held = inventory.func_70445_o();
        ItemStack result = ItemStack.func_77944_b(inSlot);
        if (inSlot == null) {
            if (held != null && slot.func_75214_a(held)) {
                int n = button == 0 ? held.field_77994_a : 1;
                n = Math.min(n, slot.func_75219_a());
                if (n > 0) slot.func_75215_d(held.func_77979_a(n));
                if (held.field_77994_a == 0) inventory.func_70437_b(null);
            }
        } else if (slot.func_82869_a(player)) {
            if (held == null) {
                int n = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                ItemStack taken = slot.func_75209_a(n);
                inventory.func_70437_b(taken);
                if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                slot.func_82870_a(player, inventory.func_70445_o());
            } else if (slot.func_75214_a(held)) {
                if (inSlot.func_77969_a(held) && ItemStack.func_77970_a(inSlot, held)) {
                    int n = button == 0 ? held.field_77994_a : 1;
                    n = Math.min(n, Math.min(slot.func_75219_a(), held.func_77976_d()) - inSlot.field_77994_a);
                    if (n > 0) {
                        held.func_77979_a(n);
                        inSlot.field_77994_a += n;
                        if (held.field_77994_a == 0) inventory.func_70437_b(null);
                    }
                } else if (held.field_77994_a <= slot.func_75219_a()) {
                    slot.func_75215_d(held);
                    inventory.func_70437_b(inSlot);
                }
            } else if (inSlot.func_77969_a(held) && held.func_77976_d() > 1 && ItemStack.func_77970_a(inSlot, held)) {
                int n = inSlot.field_77994_a;
                if (n > 0 && n + held.field_77994_a <= held.func_77976_d()) {
                    held.field_77994_a += n;
                    inSlot = slot.func_75209_a(n);
                    if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                    slot.func_82870_a(player, inventory.func_70445_o());
                }
            }
            slot.func_75218_e();
        }
        return result;
    }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(null);
        }
    }

    public void func_75141_a(int slot, ItemStack stack) {
        func_75139_a(slot).func_75215_d(stack);
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean merged = false;
        int i = reverse ? end - 1 : start;
        if (stack.func_77985_e()) {
            while (stack.field_77994_a > 0 && (!reverse && i < end || reverse && i >= start)) {
                Slot slot = (Slot) field_75151_b.get(i);
                ItemStack there = slot.func_75211_c();
                if (stack.func_77969_a(there) && ItemStack.func_77970_a(stack, there)) {
                    int total = there.field_77994_a + stack.field_77994_a;
                    if (total <= stack.func_77976_d()) {
                        stack.field_77994_a = 0;
                        there.field_77994_a = total;
                        slot.func_75218_e();
                        merged = true;
                    } else if (there.field_77994_a < stack.func_77976_d()) {
                        stack.field_77994_a -= stack.func_77976_d() - there.field_77994_a;
                        there.field_77994_a = stack.func_77976_d();
                        slot.func_75218_e();
                        merged = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (stack.field_77994_a > 0) {
            i = reverse ? end - 1 : start;
            while (!reverse && i < end || reverse && i >= start) {
                Slot slot = (Slot) field_75151_b.get(i);
                if (slot.func_75211_c() == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    merged = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return merged;
    }

    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean ignoreSize) {
        boolean fits = slot == null || !slot.func_75216_d();
        if (slot != null && slot.func_75216_d() && stack != null && stack.func_77969_a(slot.func_75211_c()) && ItemStack.func_77970_a(slot.func_75211_c(), stack)) {
            fits |= slot.func_75211_c().field_77994_a + (ignoreSize ? 0 : stack.field_77994_a) <= stack.func_77976_d();
        }
        return fits;
    }

    public static void func_94525_a(Set set, int mode, ItemStack stack, int extra) {
        switch (mode) {
            case 0: stack.field_77994_a = (int) Math.floor(stack.field_77994_a / (float) set.size()); break;
            case 1: stack.field_77994_a = 1; break;
            default: break;
        }
        stack.field_77994_a += extra;
    }

    public boolean func_94531_b(Slot slot) {
        return true;
    }
}
