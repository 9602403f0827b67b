// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.CompressedStreamTools: NBT in its binary form (a named
// root compound: type byte, name, payload).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public class CompressedStreamTools {
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        write(tag, out);
    }

    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (NBTTagCompound) read(type, in);
    }

    private static void write(NBTBase tag, DataOutput out) throws IOException {
        switch (tag.func_74732_a()) {
            case 1: out.writeByte(((NBTBase.NBTPrimitive) tag).func_150290_f()); break;
            case 2: out.writeShort(((NBTBase.NBTPrimitive) tag).func_150289_e()); break;
            case 3: out.writeInt(((NBTBase.NBTPrimitive) tag).func_150287_d()); break;
            case 4: out.writeLong(((NBTBase.NBTPrimitive) tag).func_150291_c()); break;
            case 5: out.writeFloat(((NBTBase.NBTPrimitive) tag).func_150288_h()); break;
            case 6: out.writeDouble(((NBTBase.NBTPrimitive) tag).func_150286_g()); break;
            case 7: {
                byte[] b = ((NBTTagByteArray) tag).func_150292_c();
                out.writeInt(b.length);
                out.write(b);
                break;
            }
            case 8: out.writeUTF(((NBTTagString) tag).func_150285_a_()); break;
            case 9: {
                NBTTagList list = (NBTTagList) tag;
                out.writeByte(list.func_150303_d());
                out.writeInt(list.func_74745_c());
                for (NBTBase e : list.field_74747_a) write(e, out);
                break;
            }
            case 10: {
                for (Map.Entry<String, NBTBase> e : ((NBTTagCompound) tag).field_74784_a.entrySet()) {
                    out.writeByte(e.getValue().func_74732_a());
                    out.writeUTF(e.getKey());
                    write(e.getValue(), out);
                }
                out.writeByte(0);
                break;
            }
            case 11: {
                int[] a = ((NBTTagIntArray) tag).func_150302_c();
                out.writeInt(a.length);
                for (int i : a) out.writeInt(i);
                break;
            }
            default: throw new IOException("Unknown tag type " + tag.func_74732_a());
        }
    }

    /**
     * No nesting limit here; the real reader fails past a depth of 512.
     */
    private static NBTBase read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return new NBTTagByte(in.readByte());
            case 2: return new NBTTagShort(in.readShort());
            case 3: return new NBTTagInt(in.readInt());
            case 4: return new NBTTagLong(in.readLong());
            case 5: return new NBTTagFloat(in.readFloat());
            case 6: return new NBTTagDouble(in.readDouble());
            case 7: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return new NBTTagByteArray(b);
            }
            case 8: return new NBTTagString(in.readUTF());
            case 9: {
                byte elementType = in.readByte();
                int size = in.readInt();
                NBTTagList list = new NBTTagList();
                for (int i = 0; i < size; i++) list.func_74742_a(read(elementType, in));
                return list;
            }
            case 10: {
                NBTTagCompound compound = new NBTTagCompound();
                for (byte t; (t = in.readByte()) != 0; ) {
                    String key = in.readUTF();
                    compound.func_74782_a(key, read(t, in));
                }
                return compound;
            }
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new NBTTagIntArray(a);
            }
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
