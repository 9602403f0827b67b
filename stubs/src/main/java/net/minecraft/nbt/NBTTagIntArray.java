// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagIntArray.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private final int[] data;

    public NBTTagIntArray(int[] data) {
        this.data = data;
    }

    public byte func_74732_a() { return 11; }
    public NBTBase func_74737_b() { return new NBTTagIntArray(data.clone()); }
    public int[] func_150302_c() { return data; }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagIntArray && Arrays.equals(data, ((NBTTagIntArray) o).data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("[");
        for (int i : data) s.append(i).append(',');
        return s.append(']').toString();
    }
}
