package su.ixneren.ar1ls.tcaddon.common.tile.base;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Base tile of the mod. Its own state goes through readCustomNBT/writeCustomNBT, both for saving
 * and for the description packet that brings it to clients.
 */
public abstract class MetaTCTileEntityWithoutInventory extends TileEntity {

    /**
     * Set by a subclass when clients need the tile's state; the next server tick sends it and
     * clears the flag.
     */
    public boolean needSendPacket = false;

    @Override
    public void func_145845_h() {
        if (needSendPacket && field_145850_b != null && !field_145850_b.field_72995_K) {
            needSendPacket = false;
            field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }

    public void readCustomNBT(NBTTagCompound nbt) {}

    public void writeCustomNBT(NBTTagCompound nbt) {}

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        readCustomNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        writeCustomNBT(nbt);
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound nbt = new NBTTagCompound();
        writeCustomNBT(nbt);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbt);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        super.onDataPacket(net, packet);
        readCustomNBT(packet.func_148857_g());
    }

    /**
     * Whether the fields marked for TILE sync are sent to clients; off unless a tile turns it on.
     */
    public boolean needSynchronize() {
        return false;
    }

    public MetaTCTileEntityWithoutInventory getTileEntity() {
        return this;
    }
}
