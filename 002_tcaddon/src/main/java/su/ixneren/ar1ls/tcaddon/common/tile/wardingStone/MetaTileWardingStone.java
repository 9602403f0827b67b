/*
 * Holds the warding radius that sizes the fence ring built in the update method. It stamps each
 * fence it places with this stone's position and radius, so the fence tile can later compare them
 * with getRadius. The radius is the only value saved to NBT, and the same write feeds the
 * description packet, which onDataPacket reads back so the client sees the server's radius.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.wardingStone;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.block.advancedWardingStone.MetaAiryBlock;
import su.ixneren.lib.reflection.annotation.RegisterTile;

@RegisterTile(
        name = "advWardingStone"
)
public class MetaTileWardingStone extends TileEntity {
    /**
     * The block set into each air cell of the ring; its tile is then expected to be a
     * MetaTileWardingStoneFence.
     */
    private final MetaAiryBlock airy = MetaAiryBlock.instance;
    private static final String RADIUS_TAG = "radius";
    /**
     * Pass counter; it is not saved, so a reloaded stone runs its first pass on its first tick.
     */
    int count = 0;
    int radius;

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        super.onDataPacket(net, packet);
        this.func_145839_a(packet.func_148857_g());
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound cmp = new NBTTagCompound();
        this.func_145841_b(cmp);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, cmp);
    }

    @Override
    public void func_145845_h() {
        // Once a second the server fills the plain air on the border of the warded square, at this
        // block's height and one above, with the fence, which marks this stone and its radius.
        Invoke.server(() -> {
            if (field_145850_b.field_72995_K || count++ % 20 != 0) return;
            for (int xx = -radius; xx <= radius; ++xx) {
                for (int zz = -radius; zz <= radius; ++zz) {
                    // Keeps only border cells: for radius 2 the 5 by 5 square loses its 3 by 3
                    // inside, leaving 16 columns, and radius 0 keeps only the stone's own column.
                    if (Math.abs(xx) != radius && Math.abs(zz) != radius) continue;
                    for (int yy = 0; yy <= 1; ++yy) {
                        int x2 = field_145851_c + xx, y2 = field_145848_d + yy, z2 = field_145849_e + zz;
                        // The block is set only into plain air, and a failed set skips the
                        // stamping below.
                        if (field_145850_b.func_147439_a(x2, y2, z2) != Blocks.field_150350_a || !field_145850_b.func_147449_b(x2, y2, z2, airy)) continue;
                        TileEntity tile = field_145850_b.func_147438_o(x2, y2, z2);
                        if (!(tile instanceof MetaTileWardingStoneFence)) continue;
                        MetaTileWardingStoneFence fence = (MetaTileWardingStoneFence) tile;
                        fence.setCoreBlockX(field_145851_c);
                        fence.setCoreBlockY(field_145848_d);
                        fence.setCoreBlockZ(field_145849_e);
                        // If the radius changes later, these fences remove themselves, since their
                        // mark no longer matches.
                        fence.setRadiusMark(radius);
                    }
                }
            }
        });
    }

    @Override
    public void func_145839_a(NBTTagCompound cmp) {
        super.func_145839_a(cmp);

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
