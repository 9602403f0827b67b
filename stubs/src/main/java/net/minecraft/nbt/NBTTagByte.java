// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagByte.
package net.minecraft.nbt;

public class NBTTagByte extends NBTBase.NBTPrimitive {
    private byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    public byte func_74732_a() { return 1; }
    public NBTBase func_74737_b() { return new NBTTagByte(data); }
    public long func_150291_c() { return (long) data; }
    public int func_150287_d() { return (int) data; }
    public short func_150289_e() { return (short) data; }
    public byte func_150290_f() { return (byte) data; }
    public double func_150286_g() { return data; }
    public float func_150288_h() { return (float) data; }

    @Override
    public String toString() { return "" + data + "b"; }
}
