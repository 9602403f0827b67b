// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTBase: the root of the NBT tag types.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public byte getId() {
        return func_74732_a();
    }

    @Override
    public boolean equals(Object o) {
        // Compares id and toString; Minecraft's compares ids here and data in subclasses.
        return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a() && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode() ^ func_74732_a();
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
