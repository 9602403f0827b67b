package su.ixneren.ar1ls.tcaddon.common.tile.wardingStone;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.lib.reflection.annotation.RegisterTile;

@RegisterTile(
        name = "airy"
)
public class MetaTileWardingStoneFence extends TileEntity {
    int count = 0;

    /**
     * The core coordinates and radius mark are set but never written to NBT, so they reset to 0
     * after a reload.
     */
    private int coreBlockX;

    private int coreBlockY;

    private int coreBlockZ;

    private int radiusMark;

    /**
     * Returning true keeps this tile in the world's ticking list even though it adds no tick logic
     * of its own.
     */
    @Override
    public boolean canUpdate() {
        return true;
    }

    public void setCoreBlockX(int coreBlockX) {

        this.coreBlockX = coreBlockX;
    }

    public void setCoreBlockY(int coreBlockY) {

        this.coreBlockY = coreBlockY;
    }

    public void setCoreBlockZ(int coreBlockZ) {

        this.coreBlockZ = coreBlockZ;
    }

    public void setRadiusMark(int radiusMark) {

        this.radiusMark = radiusMark;
    }
}
