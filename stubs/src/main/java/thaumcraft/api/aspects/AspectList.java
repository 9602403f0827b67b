// Stand-in for Thaumcraft 4's thaumcraft.api.aspects.AspectList: whole amounts of aspects, in insertion order,
// with their arithmetic and their NBT form (a list of {key, amount} under "Aspects" or a given key).
package thaumcraft.api.aspects;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class AspectList {
    public final LinkedHashMap<Aspect, Integer> aspects = new LinkedHashMap<>();

    public AspectList copy() {
        AspectList out = new AspectList();
        out.aspects.putAll(aspects);
        return out;
    }

    public int size() {
        return aspects.size();
    }

    /** The sum of all amounts. */
    public int visSize() {
        int total = 0;
        for (int amount : aspects.values()) total += amount;
        return total;
    }

    public Aspect[] getAspects() {
        return aspects.keySet().toArray(new Aspect[0]);
    }

    /** Largest amount first. */
    public Aspect[] getAspectsSortedAmount() {
        Aspect[] out = getAspects();
        Arrays.sort(out, (a, b) -> Integer.compare(getAmount(b), getAmount(a)));
        return out;
    }

    public int getAmount(Aspect aspect) {
        Integer amount = aspects.get(aspect);
        return amount == null ? 0 : amount;
    }

    public AspectList add(Aspect aspect, int amount) {
        aspects.put(aspect, getAmount(aspect) + amount);
        return this;
    }

    /** Keeps the larger of the stored and the given amount. */
    public AspectList merge(Aspect aspect, int amount) {
        if (amount > getAmount(aspect)) aspects.put(aspect, amount);
        return this;
    }

    /** Takes the amount away; an aspect that reaches 0 is dropped. */
    public AspectList remove(Aspect aspect, int amount) {
        int left = getAmount(aspect) - amount;
        if (left <= 0) aspects.remove(aspect);
        else aspects.put(aspect, left);
        return this;
    }

    /** Takes the amount away only when that much is stored. */
    public boolean reduce(Aspect aspect, int amount) {
        if (getAmount(aspect) < amount) return false;
        remove(aspect, amount);
        return true;
    }

    public void readFromNBT(NBTTagCompound tag) {
        readFromNBT(tag, "Aspects");
    }

    public void readFromNBT(NBTTagCompound tag, String key) {
        aspects.clear();
        NBTTagList list = tag.func_150295_c(key, 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            Aspect aspect = Aspect.getAspect(entry.func_74779_i("key"));
            if (aspect != null) aspects.put(aspect, entry.func_74762_e("amount"));
        }
    }

    public void writeToNBT(NBTTagCompound tag) {
        writeToNBT(tag, "Aspects");
    }

    public void writeToNBT(NBTTagCompound tag, String key) {
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Aspect, Integer> e : aspects.entrySet()) {
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74778_a("key", e.getKey().getTag());
            entry.func_74768_a("amount", e.getValue());
            list.func_74742_a(entry);
        }
        tag.func_74782_a(key, list);
    }
}
