// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTBase: the root of the NBT tag types.
package net.minecraft.nbt;

public abstract class NBTBase {
    public static final String[] field_82578_b = {"END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]"};

    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public byte getId() {
        return func_74732_a();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a() && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode() ^ func_74732_a();
    }

    public static NBTBase func_150284_a(byte id) {
        switch (id) {
            case 1: return new NBTTagByte((byte) 0);
            case 2: return new NBTTagShort((short) 0);
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0);
            case 5: return new NBTTagFloat(0);
            case 6: return new NBTTagDouble(0);
            case 7: return new NBTTagByteArray(new byte[0]);
            case 8: return new NBTTagString("");
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            case 11: return new NBTTagIntArray(new int[0]);
            default: return null;
        }
    }

    /** Number-valued tags. */
    public abstract static class NBTPrimitive extends NBTBase {
        public abstract long func_150291_c();
        public abstract int func_150287_d();
        public abstract short func_150289_e();
        public abstract byte func_150290_f();
        public abstract double func_150286_g();
        public abstract float func_150288_h();
    }
}
