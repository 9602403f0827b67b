/*
 * Marker tile for one fence cell, tied to the warding stone that placed it. The stone fills in its
 * position and radius through the four setters on each pass, and all four values are saved to NBT.
 * The update check compares them with the live stone tile, so breaking a stone or changing its
 * radius clears its old ring.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.wardingStone;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.lib.reflection.annotation.RegisterTile;

@RegisterTile(
        name = "airy"
)
public class MetaTileWardingStoneFence extends TileEntity {
    int count = 0;

    /**
     * The warding stone that placed this fence and the radius it had then.
     */
    private int coreBlockX;

    private int coreBlockY;

    private int coreBlockZ;

    private int radiusMark;

    @Override
    public boolean canUpdate() {
        return true;
    }

    /**
     * Once a second the server removes the fence when its stone is gone or has another radius.
     */
    @Override
    public void func_145845_h() {
        if (field_145850_b.field_72995_K || count++ % 20 != 0) return;
        // Fields default to 0, so a fence that was never stamped checks the tile at 0, 0, 0 and
        // clears itself unless a stone with radius 0 sits there.
        TileEntity core = field_145850_b.func_147438_o(coreBlockX, coreBlockY, coreBlockZ);
        if (!(core instanceof MetaTileWardingStone) || ((MetaTileWardingStone) core).getRadius() != radiusMark) {
            // Setting the cell to air also drops this tile, so no further checks run.
            field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound cmp) {
        super.func_145839_a(cmp);
        coreBlockX = cmp.func_74762_e("coreBlockX");
        coreBlockY = cmp.func_74762_e("coreBlockY");
        coreBlockZ = cmp.func_74762_e("coreBlockZ");
        radiusMark = cmp.func_74762_e("radiusMark");
    }

    @Override
    public void func_145841_b(NBTTagCompound cmp) {
        super.func_145841_b(cmp);
        cmp.func_74768_a("coreBlockX", coreBlockX);
        cmp.func_74768_a("coreBlockY", coreBlockY);
        cmp.func_74768_a("coreBlockZ", coreBlockZ);
        cmp.func_74768_a("radiusMark", radiusMark);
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
