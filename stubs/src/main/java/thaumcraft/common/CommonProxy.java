// Stand-in for Thaumcraft 4's proxy: the players' knowledge and the effect calls (effects are no-ops here).
package thaumcraft.common;

import net.minecraft.world.World;

import thaumcraft.client.fx.beams.FXBeamPower;
import thaumcraft.common.lib.research.PlayerKnowledge;

public class CommonProxy {
    public final PlayerKnowledge playerKnowledge = new PlayerKnowledge();

    /** How many particles to spawn for a wanted count. */
    public int particleCount(int base) {
        // Unscaled here; Thaumcraft's client scales it by particle setting.
        return base;
    }

    public void blockSparkle(World world, int x, int y, int z, int color, int count) {
    }

    public void smokeSpiral(World world, double x, double y, double z, float radius, int start, int minY, int color) {
    }

    public void blockRunes(World world, double x, double y, double z, float r, float g, float b, int duration, float gravity) {
    }

    /** Returns the beam to pass back on the next call: the given one, or a new one. */
    public Object beamPower(World world, double x, double y, double z, double tx, double ty, double tz, float r, float g, float b, boolean pulse, Object beam) {
        return beam != null ? beam : new FXBeamPower();
    }
}
