// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagString.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    public byte func_74732_a() { return 8; }
    public NBTBase func_74737_b() { return new NBTTagString(data); }
    public String func_150285_a_() { return data; }

    @Override
    public String toString() { return "\"" + data + "\""; }
}
