// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagCompound: named tags in a map.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Equality and hashing come from NBTBase here, so two compounds match when their toString texts
 * do; Minecraft's class compares the entries of their maps instead.
 */
public class NBTTagCompound extends NBTBase {
    public Map<String, NBTBase> field_74784_a = new HashMap<>();

    public byte func_74732_a() { return 10; }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) copy.func_74782_a(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    public void func_74782_a(String key, NBTBase tag) { field_74784_a.put(key, tag); }
    public void func_74774_a(String key, byte v) { field_74784_a.put(key, new NBTTagByte(v)); }
    public void func_74777_a(String key, short v) { field_74784_a.put(key, new NBTTagShort(v)); }
    public void func_74768_a(String key, int v) { field_74784_a.put(key, new NBTTagInt(v)); }
    public void func_74772_a(String key, long v) { field_74784_a.put(key, new NBTTagLong(v)); }
    public void func_74776_a(String key, float v) { field_74784_a.put(key, new NBTTagFloat(v)); }
    public void func_74780_a(String key, double v) { field_74784_a.put(key, new NBTTagDouble(v)); }
    public void func_74778_a(String key, String v) { field_74784_a.put(key, new NBTTagString(v)); }
    public void func_74783_a(String key, int[] v) { field_74784_a.put(key, new NBTTagIntArray(v)); }
    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }

    public byte func_150299_b(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) { return field_74784_a.containsKey(key); }

    public boolean func_150297_b(String key, int type) {
        byte id = func_150299_b(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private NBTPrimitive number(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : null;
    }

    public byte func_74771_c(String key) { NBTPrimitive p = number(key); return p == null ? 0 : p.func_150290_f(); }
    public short func_74765_d(String key) { NBTPrimitive p = number(key); return p == null ? 0 : p.func_150289_e(); }
    public int func_74762_e(String key) { NBTPrimitive p = number(key); return p == null ? 0 : p.func_150287_d(); }
    public long func_74763_f(String key) { NBTPrimitive p = number(key); return p == null ? 0 : p.func_150291_c(); }
    public float func_74760_g(String key) { NBTPrimitive p = number(key); return p == null ? 0 : p.func_150288_h(); }
    public double func_74769_h(String key) { NBTPrimitive p = number(key); return p == null ? 0 : p.func_150286_g(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public int[] func_74759_k(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTTagIntArray ? ((NBTTagIntArray) tag).func_150302_c() : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = field_74784_a.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) s.append(e.getKey()).append(':').append(e.getValue()).append(',');
        return s.append('}').toString();
    }
}
