// Stand-in for Minecraft 1.7.10's net.minecraft.network.play.server.S35PacketUpdateTileEntity: a tile's
// description sent to the client.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {
    /**
     * These fields are public here, while Minecraft's packet keeps them private.
     */
    public final int field_148863_a;
    public final int field_148861_b;
    public final int field_148862_c;
    public final int field_148860_e;
    public final NBTTagCompound field_148859_d;

    public S35PacketUpdateTileEntity(int x, int y, int z, int type, NBTTagCompound tag) {
        field_148863_a = x;
        field_148861_b = y;
        field_148862_c = z;
        field_148860_e = type;
        field_148859_d = tag;
    }

    public NBTTagCompound func_148857_g() {
        return field_148859_d;
    }
}
