// Stand-in for Thaumcraft 4's client render event handler: the thaumometer-style block scan overlay (drawing is
// a no-op here).
package thaumcraft.client.lib;

import net.minecraft.entity.Entity;

public class RenderEventHandler {
    public void startScan(Entity player, int x, int y, int z, long until, int range) {
    }
}
