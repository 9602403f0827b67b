// Stand-in for Minecraft 1.7.10's TileEntitySpecialRenderer (only the draw call, for the gui stubs; the
// renderer stand-ins hold the full one).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer {
    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);
}
