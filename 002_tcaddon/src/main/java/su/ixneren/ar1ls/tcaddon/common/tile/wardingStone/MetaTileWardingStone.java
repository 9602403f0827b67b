package su.ixneren.ar1ls.tcaddon.common.tile.wardingStone;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.block.advancedWardingStone.MetaAiryBlock;
import su.ixneren.lib.reflection.annotation.RegisterTile;

/**
 * The registered name is part of saved worlds; renaming it orphans tiles already placed.
 */
@RegisterTile(
        name = "advWardingStone"
)
public class MetaTileWardingStone extends TileEntity {
    private final MetaAiryBlock airy = MetaAiryBlock.instance;
    private static final String RADIUS_TAG = "radius";
    int count = 0;
    int radius;

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        super.onDataPacket(net, packet);
        // Reads the packet's compound back through the NBT load, so the client sees the same
        // radius the server saved.
        this.func_145839_a(packet.func_148857_g());
    }

    @Override
    public void func_145845_h() {
        // The server-only block is empty, so this tile does nothing each tick on either side.
        Invoke.server(() -> {
        });
    }

    @Override
    public void func_145839_a(NBTTagCompound cmp) {
        super.func_145839_a(cmp);

        // A missing radius key reads as 0, so an old or empty compound leaves a stone with radius
        // 0.
        this.radius = cmp.func_74762_e(RADIUS_TAG);
    }

    @Override
    public void func_145841_b(NBTTagCompound cmp) {
        super.func_145841_b(cmp);

        cmp.func_74768_a(RADIUS_TAG, this.radius);
    }

    public int getRadius() {
        return this.radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
