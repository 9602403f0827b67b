// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagByteArray.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
    private final byte[] data;

    public NBTTagByteArray(byte[] data) {
        this.data = data;
    }

    public byte func_74732_a() { return 7; }
    public NBTBase func_74737_b() { return new NBTTagByteArray(data.clone()); }
    public byte[] func_150292_c() { return data; }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagByteArray && Arrays.equals(data, ((NBTTagByteArray) o).data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }

    @Override
    public String toString() { return "[" + data.length + " bytes]"; }
}
