/*
 * Keeps a fixed array of item stacks addressed by slot index and implements IInventory on it, with
 * NBT save and load and helpers that spread or merge an incoming stack across chosen slots. Reads
 * go through func_70301_a, which gives null for out-of-range indices. Writes go through
 * func_70299_a, which lowers an oversized stack to the stack limit. Methods that change contents
 * call func_70296_d, which is empty here and is the hook MetaTCBaseInventory overrides to reach
 * its tile entity. The merge helpers use itemStackEqual from IItemStackEquals to decide whether
 * two stacks may share a slot.
 */
package su.ixneren.ar1ls.tcaddon.common.container.base.inventory;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

public class MetaBasicInventory implements IInventory, IItemStackEquals {

    @Getter
    @Setter
    private String                           inventoryTitle;
    /**
     * func_70302_i_ reports this value, and saving and inserting use it as their loop bound; the
     * constructor sizes the array from it, but setting it later does not resize inventoryContents.
     */
    @Getter
    @Setter
    private int                              slotsCount;
    /**
     * One entry per slot, with null meaning empty; the Lombok setter stores the caller's array
     * reference as given.
     */
    @Getter
    @Setter
    private ItemStack[]                      inventoryContents;
    @Getter
    @Setter
    private boolean                          customName;
    /**
     * func_70299_a and addItemStackToSlot apply this cap; it has a setter but no Lombok getter and
     * is read through func_70297_j_.
     */
    @Setter
    private int                              inventoryStackLimit = 64;
    /**
     * These keys name the NBT list of slot compounds and the slot index inside each compound;
     * readInventory and writeInventory must agree on both.
     */
    @Getter
    private static final String              NBT_INV_TAG         = "MetaInventory";
    @Getter
    private static final String              NBT_SLOT_TAG        = "SlotId";

    public MetaBasicInventory(String title, boolean customName, int slotsCount) {
        this.inventoryTitle = title;
        this.customName = customName;
        this.slotsCount = slotsCount;
        this.inventoryContents = new ItemStack[slotsCount];
    }

    /**
     * Any index below zero or at or past the array length yields null instead of throwing.
     */
    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < this.inventoryContents.length ? this.inventoryContents[index] : null;
    }

    /**
     * When the stored size is at most count, the stored stack object itself is returned and the
     * slot is emptied, e.g. 3 stored with count 5 returns all 3. Otherwise the result of
     * func_77979_a(count) is returned, and the slot is cleared if the stored size then reads zero.
     * An empty slot returns null without calling func_70296_d.
     */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (this.inventoryContents[index] != null) {
            ItemStack itemStack;
            if (this.inventoryContents[index].field_77994_a <= count) {
                itemStack = this.inventoryContents[index];
                this.inventoryContents[index] = null;
            }
            else {
                itemStack = this.inventoryContents[index].func_77979_a(count);
                if (this.inventoryContents[index].field_77994_a == 0) {
                    this.inventoryContents[index] = null;
                }
            }
            this.func_70296_d();
            return itemStack;
        }
        else {
            return null;
        }
    }

    /**
     * Empties the slot and returns what it held; unlike func_70298_a it does not call
     * func_70296_d.
     */
    @Override
    public ItemStack func_70304_b(int index) {
        if (this.inventoryContents[index] != null) {
            ItemStack itemStack = this.inventoryContents[index];
            this.inventoryContents[index] = null;
            return itemStack;
        }
        else {
            return null;
        }
    }

    /**
     * The stack object itself is stored, so a stack that is too large is cut down in place and the
     * caller's reference sees the new size; e.g. 80 with the default limit of 64 is kept as 64.
     * func_70296_d runs even when a null is stored.
     */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.inventoryContents[index] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this
                .func_70297_j_();
        }

        this.func_70296_d();
    }

    @Override
    public int func_70302_i_() {
        return this.slotsCount;
    }

    @Override
    public String func_145825_b() {
        return this.inventoryTitle;
    }

    @Override
    public boolean func_145818_k_() {
        return this.customName;
    }

    /**
     * Sets customName to true along with the title, so func_145818_k_ reports true afterwards.
     */
    public void setCustomInventoryName(String title) {
        this.customName = true;
        this.inventoryTitle = title;
    }

    @Override
    public int func_70297_j_() {
        return this.inventoryStackLimit;
    }

    @Override
    public void func_70296_d() {}

    /**
     * Every player passes at this level; MetaTCBaseInventory replaces this with a position check.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {

    }

    @Override
    public void func_70305_f() {

    }

    /**
     * Accepts every stack for every slot at this level.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    /**
     * Each entry is placed at the slot index stored inside it, through func_70299_a, so the stack
     * limit and func_70296_d apply on load. Slots with no entry in the list keep what they held
     * before. An index outside the array throws when it is stored.
     */
    public void readInventory(NBTTagCompound nbtTagCompound) {
        NBTTagList items = nbtTagCompound.func_150295_c(getNBT_INV_TAG(), 10);
        final int size = items.func_74745_c();
        for (int index = 0; index < size; index++) {
            NBTTagCompound slotData = items.func_150305_b(index);
            int slotId = slotData.func_74762_e(getNBT_SLOT_TAG());
            func_70299_a(
                slotId,
                ItemStack.func_77949_a(
                    slotData
                )
            );
        }
    }

    /**
     * Writes one compound per non-empty slot, tagged with its index, so empty slots are left out
     * and readInventory can put each stack back at its position.
     */
    public void writeInventory(NBTTagCompound nbtTagCompound) {
        NBTTagList items = new NBTTagList();

        for (int slotId = 0; slotId < this.func_70302_i_(); slotId++) {
            ItemStack stack = this.func_70301_a(slotId);

            if (stack != null) {
                NBTTagCompound slotData = new NBTTagCompound();

                slotData.func_74768_a(
                    getNBT_SLOT_TAG(),
                    slotId
                );

                // The stack's own data goes into the same compound that already holds the slot
                // index, so both come back from one entry.
                stack.func_77955_b(slotData);
                items.func_74742_a(slotData);
            }
        }

        nbtTagCompound.func_74782_a(getNBT_INV_TAG(), items);
    }

    /**
     * Walks slots in array order and returns how many items could not be placed, with 0 meaning
     * everything fit. The passed stack's size is never changed: empty slots receive copies and
     * matching stacks are grown. Indices outside the inventory are skipped.
     */
    public int insertItemStackIntoSlots(int[] slots, ItemStack stack) {
        int remainingStackSize = stack.field_77994_a;

        for (int slot : slots) {
            if (slot >= 0 && slot < this.func_70302_i_()) {
                ItemStack currentStack = this.func_70301_a(slot);

                if (currentStack == null) {
                    // Each empty slot receives a copy holding at most one item max-stack, capped by
                    // the stack limit. With 100 items and a max of 64, one empty slot takes 64 and 36 remain.
                    int addAmount = Math.min(remainingStackSize, Math.min(stack.func_77976_d(), this.func_70297_j_()));
                    if (addAmount > 0) {
                        ItemStack newStack = stack.func_77946_l();
                        newStack.field_77994_a = addAmount;
                        this.func_70299_a(slot, newStack);
                        remainingStackSize -= addAmount;
                    }
                } else if (itemStackEqual(currentStack, stack)) {
                    // A matching stack has room equal to its func_77976_d minus its size; with 50
                    // present and 64 as that value, 14 fit, so inserting 20 leaves 6 for later
                    // slots. This path grows the stored stack directly and calls func_70296_d
                    // itself, because it bypasses func_70299_a.
                    int availableSpace = currentStack.func_77976_d() - currentStack.field_77994_a;
                    int addAmount = Math.min(remainingStackSize, availableSpace);
                    if (addAmount > 0) {
                        currentStack.field_77994_a += addAmount;
                        this.func_70296_d();
                        remainingStackSize -= addAmount;
                    }
                }

                // Returns as soon as everything is placed, leaving later slots untouched.
                if (remainingStackSize <= 0) return 0;
            }
        }

        return remainingStackSize;
    }

    /**
     * Simulates placement without changing anything: each empty slot counts for a full
     * func_77976_d of the item, and each matching stack counts for its free room. Example: 100
     * items, one empty slot at 64 and one matching stack with 30 free gives 100 - 64 - 30 = 6
     * left, so false.
     */
    public boolean canAddItemToSlots(ItemStack itemStack, int[] slotIds) {
        int remainingStackSize = itemStack.field_77994_a;
        for (int slotId : slotIds) {
            ItemStack slotItem = this.func_70301_a(slotId);
            if (slotItem == null) remainingStackSize -= itemStack.func_77976_d();
            else if (itemStackEqual(slotItem, itemStack)) {
                int availableSpace = slotItem.func_77976_d() - slotItem.field_77994_a;
                remainingStackSize -= availableSpace;
            }
            if (remainingStackSize <= 0) return true;
        }
        return remainingStackSize <= 0;
    }

    /**
     * All or nothing. An empty slot receives the stack object itself through func_70299_a. A
     * matching stack absorbs it only when the combined size fits both the stack limit and that
     * stack's func_77976_d, e.g. 40 + 30 = 70 returns false and changes nothing. The passed stack
     * keeps its size after a merge.
     */
    public boolean addItemStackToSlot(int slot, ItemStack stack) {
        if (slot < 0 || slot >= this.func_70302_i_()) return false;
        ItemStack currentStack = this.func_70301_a(slot);
        if (currentStack == null) {
            this.func_70299_a(slot, stack);
            return true;
        } else if (itemStackEqual(currentStack, stack)) {
            int newStackSize = currentStack.field_77994_a + stack.field_77994_a;
            if (newStackSize <= this.func_70297_j_() && newStackSize <= currentStack.func_77976_d()) {
                currentStack.field_77994_a = newStackSize;
                return true;
            }
        }
        return false;
    }

    /**
     * True for an empty slot, or for a matching one whose size plus the incoming size stays within
     * its func_77976_d; a different item gives false.
     */
    public boolean canAddItemToSlot(ItemStack itemStack, int slotId) {
        ItemStack slotItem = this.func_70301_a(slotId);
        if (slotItem == null) return true;
        else if (itemStackEqual(slotItem, itemStack)) {
            return slotItem.field_77994_a + itemStack.field_77994_a <= slotItem.func_77976_d();
        }
        return false;
    }

    /**
     * Equal only with the same runtime class, slot count, custom-name flag, stack limit and title,
     * and element-wise equal contents arrays.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        MetaBasicInventory that = (MetaBasicInventory) object;

        if (slotsCount != that.slotsCount) return false;
        if (customName != that.customName) return false;
        if (inventoryStackLimit != that.inventoryStackLimit) return false;
        if (!Objects.equals(inventoryTitle, that.inventoryTitle)) return false;
        return Arrays.equals(inventoryContents, that.inventoryContents);
    }

    /**
     * Uses the same fields as equals, so equal inventories hash alike.
     */
    @Override
    public int hashCode() {
        int result = Objects.hash(inventoryTitle, slotsCount, customName, inventoryStackLimit);
        result = 31 * result + Arrays.hashCode(inventoryContents);
        return result;
    }
}
