/*
 * Converts slot-to-ItemStack maps to and from NBT, using "Slots" as the default label. Each entry
 * is stored as a compound holding an int "Slot" and an "ItemStack" compound. Two map types are
 * served: a boxed Object2ReferenceMap and a primitive Int2ObjectMap. Each public overload funnels
 * into one private reader or writer, and these pick their branch with instanceof checks. The
 * reader builds its map from a supplier, and the writer takes the map typed as Object.
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemStackMapHelper {

    private static final String NBT_TAG_SLOTS = "Slots";
    private static final String NBT_TAG_SLOT = "Slot";
    private static final String NBT_TAG_ITEM_STACK = "ItemStack";

    public static Object2ReferenceMap<Integer, ItemStack> readMapSlotCache(NBTTagCompound nbtTagCompound, String tagName) {
        return readMapSlotCacheInternal(nbtTagCompound, tagName, Object2ReferenceOpenHashMap::new);
    }

    public static Object2ReferenceMap<Integer, ItemStack> readMapSlotCache(NBTTagCompound nbtTagCompound) {
        return readMapSlotCache(nbtTagCompound, NBT_TAG_SLOTS);
    }

    public static Int2ObjectMap<ItemStack> readInt2ObjectMapSlotCache(NBTTagCompound nbtTagCompound, String tagName) {
        return readMapSlotCacheInternal(nbtTagCompound, tagName, Int2ObjectOpenHashMap::new);
    }

    public static Int2ObjectMap<ItemStack> readInt2ObjectMapSlotCache(NBTTagCompound nbtTagCompound) {
        return readInt2ObjectMapSlotCache(nbtTagCompound, NBT_TAG_SLOTS);
    }

    /**
     * The supplier fixes the returned map type, and every public caller passes one of the two
     * types handled below; the instanceof checks let a single loop fill either.
     */
    private static <T> T readMapSlotCacheInternal(NBTTagCompound nbtTagCompound, String tagName, Supplier<T> mapSupplier) {
        T map = mapSupplier.get();
        // A missing label gives an empty compound list (type 10), so the result is an empty map
        // rather than null.
        NBTTagList nbtTagList = nbtTagCompound.func_150295_c(tagName, 10);

        for (int i = 0; i < nbtTagList.func_74745_c(); i++) {
            NBTTagCompound nbt = nbtTagList.func_150305_b(i);
            // An entry without "Slot" reads as slot 0; when two entries share a slot, the later
            // one wins.
            int slot = nbt.func_74762_e(NBT_TAG_SLOT);
            ItemStack itemStack = ItemStack.func_77949_a(nbt.func_74775_l(NBT_TAG_ITEM_STACK));

            if (map instanceof Object2ReferenceMap) {
                ((Object2ReferenceMap<Integer, ItemStack>) map).put(slot, itemStack);
            } else if (map instanceof Int2ObjectMap) {
                ((Int2ObjectMap<ItemStack>) map).put(slot, itemStack);
            }
        }
        return map;
    }

    public static void writeMapSlotCache(NBTTagCompound nbtTagCompound, Object2ReferenceMap<Integer, ItemStack> map, String tagName) {
        writeMapSlotCacheInternal(nbtTagCompound, map, tagName);
    }

    public static void writeMapSlotCache(NBTTagCompound nbtTagCompound, Object2ReferenceMap<Integer, ItemStack> map) {
        writeMapSlotCache(nbtTagCompound, map, NBT_TAG_SLOTS);
    }

    public static void writeInt2ObjectMapSlotCache(NBTTagCompound nbtTagCompound, Int2ObjectMap<ItemStack> map, String tagName) {
        writeMapSlotCacheInternal(nbtTagCompound, map, tagName);
    }

    public static void writeInt2ObjectMapSlotCache(NBTTagCompound nbtTagCompound, Int2ObjectMap<ItemStack> map) {
        writeInt2ObjectMapSlotCache(nbtTagCompound, map, NBT_TAG_SLOTS);
    }

    /**
     * Typed as Object so both map kinds share this writer; the instanceof branch picks the
     * matching entry set.
     */
    private static void writeMapSlotCacheInternal(NBTTagCompound nbtTagCompound, Object map, String tagName) {
        NBTTagList nbtTagList = new NBTTagList();

        if (map instanceof Object2ReferenceMap) {
            // Entries come out in hash iteration order, not slot order; the reader does not depend
            // on order, since it keys by slot.
            for (Object2ReferenceMap.Entry<Integer, ItemStack> entry : ((Object2ReferenceMap<Integer, ItemStack>) map).object2ReferenceEntrySet()) {
                // Null stacks in the map are skipped and not written.
                if (entry.getValue() == null) continue;
                NBTTagCompound nbt = new NBTTagCompound();
                nbt.func_74768_a(NBT_TAG_SLOT, entry.getKey());
                nbt.func_74782_a(NBT_TAG_ITEM_STACK, entry.getValue().func_77955_b(new NBTTagCompound()));

                nbtTagList.func_74742_a(nbt);
            }
        } else if (map instanceof Int2ObjectMap) {
            for (Int2ObjectMap.Entry<ItemStack> entry : ((Int2ObjectMap<ItemStack>) map).int2ObjectEntrySet()) {
                if (entry.getValue() == null) continue;
                NBTTagCompound nbt = new NBTTagCompound();
                // getIntKey reads the primitive key, so this branch avoids boxing.
                nbt.func_74768_a(NBT_TAG_SLOT, entry.getIntKey());
                nbt.func_74782_a(NBT_TAG_ITEM_STACK, entry.getValue().func_77955_b(new NBTTagCompound()));

                nbtTagList.func_74742_a(nbt);
            }
        }

        // The list is written even when empty, replacing any tag already under the label, so a
        // later read yields an empty map.
        nbtTagCompound.func_74782_a(tagName, nbtTagList);
    }
}
