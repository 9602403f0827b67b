// Stand-in for Minecraft 1.7.10's TileEntityRendererDispatcher: the tile entity renderers by tile class; a tile
// is drawn by the renderer of its class or of its nearest superclass that has one.
package net.minecraft.client.renderer.tileentity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<Class<?>, TileEntitySpecialRenderer> field_147559_m = new LinkedHashMap<>();

    public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        // Superclass matches are not stored back into the map, unlike the game, which caches each
        // one under the subclass.
        for (Class<?> c = tile.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            TileEntitySpecialRenderer renderer = field_147559_m.get(c);
            if (renderer != null) {
                renderer.func_147500_a(tile, x, y, z, partialTicks);
                return;
            }
        }
    }
}
