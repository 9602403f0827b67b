// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagList: a list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    public List<NBTBase> field_74747_a = new ArrayList<>();
    private byte tagType = 0;

    public byte func_74732_a() { return 9; }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : field_74747_a) copy.field_74747_a.add(tag.func_74737_b());
        return copy;
    }

    /**
     * A tag unlike the first tag's type is dropped silently; Minecraft's also drops it but warns
     * on standard error.
     */
    public void func_74742_a(NBTBase tag) {
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        field_74747_a.add(tag);
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < field_74747_a.size() && field_74747_a.get(index) instanceof NBTTagCompound) {
            return (NBTTagCompound) field_74747_a.get(index);
        }
        return new NBTTagCompound();
    }

    public int func_74745_c() {
        return field_74747_a.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("[");
        int i = 0;
        for (NBTBase tag : field_74747_a) s.append(i++).append(':').append(tag).append(',');
        return s.append(']').toString();
    }
}
