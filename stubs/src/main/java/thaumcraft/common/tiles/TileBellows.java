// Stand-in for Thaumcraft 4's bellows tile: its orientation is the ForgeDirection ordinal it faces.
package thaumcraft.common.tiles;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileBellows extends TileEntity {
    static {
        TileEntity.func_145826_a(TileBellows.class, "TileBellows");
    }

    public byte orientation = 0;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        orientation = tag.func_74771_c("orientation");
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74774_a("orientation", orientation);
    }
}
