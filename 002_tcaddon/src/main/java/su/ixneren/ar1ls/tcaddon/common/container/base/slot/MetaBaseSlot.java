/*
 * Defines a Slot that filters stacks by item class and by a name string, each through a black list
 * and a white list, and that can be locked to refuse everything. The builder gathers settings in
 * lists, and create turns them into sets and hands them to createSlot. createSlot copies them into
 * the slot's own mutable sets. Black lists are checked before white lists, and a white list
 * restricts only when it is non-empty. func_75219_a returns the slot stack limit, which defaults
 * to 64.
 */
package su.ixneren.ar1ls.tcaddon.common.container.base.slot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The class-level setter makes every field replaceable, including the four filter sets.
 */
@Setter
public class MetaBaseSlot extends Slot {
    /**
     * Entries are matched with isAssignableFrom, so an entry also covers every subclass of it.
     */
    @Getter
    private Set<Class<?>> blackListItems = new HashSet<>();
    @Getter
    private Set<Class<?>> whiteListItems = new HashSet<>();
    /**
     * Entries are compared against the string that func_75214_a builds from the item class and a
     * damage value.
     */
    @Getter
    private Set<String> blackListItemNames = new HashSet<>();
    @Getter
    private Set<String> whiteListItemNames = new HashSet<>();
    @Setter
    private int slotStackLimit = 64;

    public MetaBaseSlot(IInventory inv, int slotId, int x, int y) {
        super(inv, slotId, x, y);
    }

    public int func_75219_a()
    {
        return this.slotStackLimit;
    }

    /**
     * When true, func_75214_a refuses every stack before any list is checked.
     */
    @Setter
    @Getter
    private boolean locked = false;

    /**
     * Checks run in this order: locked, null stack, class black list, name black list, then the
     * white lists. A black-list hit refuses the stack even if it is also white-listed.
     */
    @Override
    public boolean func_75214_a(ItemStack stack) {
        if ( isLocked() ) return false;
        if ( stack == null ) return false;
        final Item item = stack.func_77973_b();
        final Class<?> clazz = item.getClass();
        // Class.toString gives "class " plus the class name, followed directly by the number
        // getDamage of Items.field_151072_bj returns for the stack. For example, class a.b.Foo
        // with 3 gives "class a.b.Foo3", and the name lists must hold that exact text.
        final String name = clazz.toString() + Items.field_151072_bj.getDamage(stack);
        for ( Class<?> blackListedClass : blackListItems ) {
            if ( blackListedClass.isAssignableFrom(clazz) ) return false;
        }
        for ( String blackListName : blackListItemNames ) {
            if ( blackListName.equals(name) ) return false;
        }

        // With both white lists empty, any stack that passed the black lists is accepted.
        if ( whiteListItems.isEmpty() && whiteListItemNames.isEmpty() ) return true;

        // An empty white list sets no limit, so a class-only list ignores names and the reverse;
        // with both filled, the stack must match both. Example: class list {Foo} with no names
        // accepts any Foo or subclass.
        final boolean classWhitelisted = whiteListItems.isEmpty() || whiteListItems.stream().anyMatch(it -> it.isAssignableFrom(clazz));
        final boolean nameWhitelisted = whiteListItemNames.isEmpty() || whiteListItemNames.contains(name);
        return classWhitelisted && nameWhitelisted;

    }

    /**
     * Copies the given sets into the new slot's own HashSets rather than keeping them, so the
     * slot's sets stay mutable even when the inputs are unmodifiable. Null sets are skipped, and
     * locked is always applied.
     */
    private static MetaBaseSlot createSlot(
        IInventory inventory,
        int slotId,
        int x,
        int y,
        int slotStackLimit,
        Set<Class<?>> blackListItems,
        Set<Class<?>> whiteListItems,
        Set<String> blackListItemNames,
        Set<String> whiteListItemNames,
        boolean locked
    ) {

        MetaBaseSlot slot = new MetaBaseSlot(inventory, slotId, x, y);

        // The builder's int field defaults to 0, so a builder that never calls slotStackLimit
        // produces a slot limit of 64.
        if ( slotStackLimit != 0 ) slot.setSlotStackLimit(slotStackLimit);
        if ( blackListItems != null ) slot.getBlackListItems().addAll(blackListItems);
        if ( whiteListItems != null ) slot.getWhiteListItems().addAll(whiteListItems);
        if ( blackListItemNames != null ) slot.getBlackListItemNames().addAll(blackListItemNames);
        if ( whiteListItemNames != null ) slot.getWhiteListItemNames().addAll(whiteListItemNames);
        slot.setLocked(locked);
        return slot;
    }

    /**
     * Fills the four values the constructor needs; every other setting is optional before create.
     */
    public static MetaBaseSlotBuilder builder(
        IInventory inventory,
        int slotId,
        int x,
        int y
    ) {
        return new MetaBaseSlotBuilder()
            .inventory(inventory)
            .slotId(slotId)
            .x(x)
            .y(y);
    }

    /**
     * Each list is created on its first addition, so null means nothing was added. Duplicates are
     * allowed here and collapse in create.
     */
    public static class MetaBaseSlotBuilder {

        private IInventory inventory;
        private int slotId;
        private int x;
        private int y;
        private int slotStackLimit;
        private ArrayList<Class<?>> blackListItems;
        private ArrayList<Class<?>> whiteListItems;
        private ArrayList<String> blackListItemNames;
        private ArrayList<String> whiteListItemNames;
        private boolean locked;

        MetaBaseSlotBuilder() {}

        /**
         * The add* variants drop null arguments, and for names also empty strings, before
         * delegating; the single-value methods they call add whatever they receive.
         */
        public MetaBaseSlotBuilder addBlackListItem(Class<?> item) {
            if ( item != null ) blackListItem(item);
            return this;
        }

        public MetaBaseSlotBuilder addWhiteListItem(Class<?> item) {
            if ( item != null ) whiteListItem(item);
            return this;
        }

        public MetaBaseSlotBuilder addBlackListItemName(String name) {
            if ( name != null && !name.isEmpty() ) blackListItemName(name);
            return this;
        }

        public MetaBaseSlotBuilder addWhiteListItemName(String name) {
            if ( name != null && !name.isEmpty() ) whiteListItemName(name);
            return this;
        }
        public MetaBaseSlotBuilder locked(boolean locked)
        {
            this.locked = locked;
            return this;
        }

        public MetaBaseSlotBuilder inventory(IInventory inventory)
        {
            this.inventory = inventory;
            return this;
        }

        public MetaBaseSlotBuilder slotId(int slotId)
        {
            this.slotId = slotId;
            return this;
        }

        public MetaBaseSlotBuilder x(int x)
        {
            this.x = x;
            return this;
        }

        public MetaBaseSlotBuilder y(int y)
        {
            this.y = y;
            return this;
        }

        public MetaBaseSlotBuilder slotStackLimit(int slotStackLimit)
        {
            this.slotStackLimit = slotStackLimit;
            return this;
        }

        /**
         * Appends one class, and repeated calls accumulate.
         */
        public MetaBaseSlotBuilder blackListItem(Class<?> blackListItem)
        {
            if (this.blackListItems == null) this.blackListItems = new ArrayList<>();

            this.blackListItems.add(blackListItem);
            return this;
        }

        /**
         * Appends a whole collection; a null collection throws NullPointerException, while an
         * empty one only creates the list.
         */
        public MetaBaseSlotBuilder blackListItems(Collection<? extends Class<?>> blackListItems)
        {
            if (blackListItems == null) {
                throw new NullPointerException("blackListItems cannot be null");
            }
            if (this.blackListItems == null) this.blackListItems = new ArrayList<>();

            this.blackListItems.addAll(blackListItems);
            return this;
        }

        /**
         * Empties the list if it exists, so later additions start from nothing.
         */
        public MetaBaseSlotBuilder clearBlackListItems()
        {
            if (this.blackListItems != null) this.blackListItems.clear();

            return this;
        }

        /**
         * Same accumulation as blackListItem, for the class white list.
         */
        public MetaBaseSlotBuilder whiteListItem(Class<?> whiteListItem)
        {
            if (this.whiteListItems == null) this.whiteListItems = new ArrayList<>();

            this.whiteListItems.add(whiteListItem);
            return this;
        }

        /**
         * Same null rule as blackListItems, for the class white list.
         */
        public MetaBaseSlotBuilder whiteListItems(Collection<? extends Class<?>> whiteListItems)
        {
            if (whiteListItems == null) {
                throw new NullPointerException("whiteListItems cannot be null");
            }
            if (this.whiteListItems == null) this.whiteListItems = new ArrayList<>();

            this.whiteListItems.addAll(whiteListItems);
            return this;
        }

        public MetaBaseSlotBuilder clearWhiteListItems()
        {
            if (this.whiteListItems != null) this.whiteListItems.clear();

            return this;
        }

        /**
         * Same accumulation, for the name black list.
         */
        public MetaBaseSlotBuilder blackListItemName(String blackListItemName)
        {
            if (this.blackListItemNames == null) this.blackListItemNames = new ArrayList<>();

            this.blackListItemNames.add(blackListItemName);
            return this;
        }

        /**
         * Same null rule, for the name black list.
         */
        public MetaBaseSlotBuilder blackListItemNames(Collection<? extends String> blackListItemNames)
        {
            if (blackListItemNames == null) {
                throw new NullPointerException("blackListItemNames cannot be null");
            }
            if (this.blackListItemNames == null) this.blackListItemNames = new ArrayList<>();

            this.blackListItemNames.addAll(blackListItemNames);
            return this;
        }

        public MetaBaseSlotBuilder clearBlackListItemNames()
        {
            if (this.blackListItemNames != null) this.blackListItemNames.clear();

            return this;
        }

        /**
         * Same accumulation, for the name white list.
         */
        public MetaBaseSlotBuilder whiteListItemName(String whiteListItemName)
        {
            if (this.whiteListItemNames == null) this.whiteListItemNames = new ArrayList<>();

            this.whiteListItemNames.add(whiteListItemName);
            return this;
        }

        public MetaBaseSlotBuilder whiteListItemNames(Collection<? extends String> whiteListItemNames)
        {
            if (whiteListItemNames == null) {
                throw new NullPointerException("whiteListItemNames cannot be null");
            }
            if (this.whiteListItemNames == null) this.whiteListItemNames = new ArrayList<>();

            this.whiteListItemNames.addAll(whiteListItemNames);
            return this;
        }

        public MetaBaseSlotBuilder clearWhiteListItemNames()
        {
            if (this.whiteListItemNames != null) this.whiteListItemNames.clear();

            return this;
        }

        /**
         * Turns each list into a read-only set. None or null gives an empty set, one entry gives a
         * singleton, and more give a LinkedHashSet wrapped as unmodifiable, in which duplicates
         * collapse.
         */
        public MetaBaseSlot create() {
            Set blackListItems;
            switch(this.blackListItems == null ? 0 : this.blackListItems.size()) {
                case 0:
                    blackListItems = Collections.emptySet();
                    break;
                case 1:
                    blackListItems = Collections.singleton((Class) this.blackListItems.get(0));
                    break;
                default:
                    // For n entries below 1073741824, the initial capacity is 1 + n + (n - 3) / 3
                    // with integer division; otherwise it is Integer.MAX_VALUE. For example, n = 6
                    // gives 1 + 6 + 1 = 8, and n = 2 gives 1 + 2 + 0 = 3.
                    blackListItems = new LinkedHashSet(this.blackListItems.size() < 1073741824 ? 1 + this.blackListItems.size() + (this.blackListItems.size() - 3) / 3 : Integer.MAX_VALUE);
                    blackListItems.addAll(this.blackListItems);
                    blackListItems = Collections.unmodifiableSet(blackListItems);
            }
            Set whiteListItems;
            switch(this.whiteListItems == null ? 0 : this.whiteListItems.size()) {
                case 0:
                    whiteListItems = Collections.emptySet();
                    break;
                case 1:
                    whiteListItems = Collections.singleton((Class) this.whiteListItems.get(0));
                    break;
                default:
                    whiteListItems = new LinkedHashSet(this.whiteListItems.size() < 1073741824 ? 1 + this.whiteListItems.size() + (this.whiteListItems.size() - 3) / 3 : Integer.MAX_VALUE);
                    whiteListItems.addAll(this.whiteListItems);
                    whiteListItems = Collections.unmodifiableSet(whiteListItems);
            }
            Set blackListItemNames;
            switch(this.blackListItemNames == null ? 0 : this.blackListItemNames.size()) {
                case 0:
                    blackListItemNames = Collections.emptySet();
                    break;
                case 1:
                    blackListItemNames = Collections.singleton((String) this.blackListItemNames.get(0));
                    break;
                default:
                    blackListItemNames = new LinkedHashSet(this.blackListItemNames.size() < 1073741824 ? 1 + this.blackListItemNames.size() + (this.blackListItemNames.size() - 3) / 3 : Integer.MAX_VALUE);
                    blackListItemNames.addAll(this.blackListItemNames);
                    blackListItemNames = Collections.unmodifiableSet(blackListItemNames);
            }
            Set whiteListItemNames;
            switch(this.whiteListItemNames == null ? 0 : this.whiteListItemNames.size()) {
                case 0:
                    whiteListItemNames = Collections.emptySet();
                    break;
                case 1:
                    whiteListItemNames = Collections.singleton((String) this.whiteListItemNames.get(0));
                    break;
                default:
                    whiteListItemNames = new LinkedHashSet(this.whiteListItemNames.size() < 1073741824 ? 1 + this.whiteListItemNames.size() + (this.whiteListItemNames.size() - 3) / 3 : Integer.MAX_VALUE);
                    whiteListItemNames.addAll(this.whiteListItemNames);
                    whiteListItemNames = Collections.unmodifiableSet(whiteListItemNames);
            }

            // Passes the builder values unchanged; inventory, slotId, x and y reach the Slot
            // constructor, and none of the sets is null here.
            return MetaBaseSlot.createSlot(inventory, slotId, x, y, slotStackLimit, blackListItems, whiteListItems, blackListItemNames, whiteListItemNames, locked);
        }

        /**
         * Prints the builder's raw lists, so null appears for any list never started.
         */
        @Override
        public String toString() {
            return "MetaBaseSlot.MetaBaseSlotBuilder(inventory=" + this.inventory + ", slotId=" + this.slotId + ", x=" + this.x + ", y=" + this.y + ", slotStackLimit=" + this.slotStackLimit + ", blackListItems=" + this.blackListItems + ", whiteListItems=" + this.whiteListItems + ", blackListItemNames=" + this.blackListItemNames + ", whiteListItemNames=" + this.whiteListItemNames + ", locked=" + this.locked + ")";
        }
    }
}
