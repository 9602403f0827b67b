package su.ixneren.ar1ls.tcaddon.interfaces.botania;

import net.minecraft.world.World;

import vazkii.botania.common.Botania;
import vazkii.botania.common.core.helper.Vector3;

/**
 * A mana holder that shares its mana with receivers around it; the client shows each transfer as
 * particles from sender to receiver.
 */
public interface IManaMerger {

    /**
     * Client side: a line of mana-blue wisps, four per block, from the sender point to the
     * receiver point.
     */
    static void particlesTowards(Vector3 receiver, Vector3 sender, World world) {
        double dx = receiver.x - sender.x;
        double dy = receiver.y - sender.y;
        double dz = receiver.z - sender.z;
        // Four steps per block, at least one, so t never divides by zero when both points
        // coincide. Example: 2.5 blocks apart gives count 10 and 11 wisps, because the loop takes
        // both ends.
        int count = Math.max(1, (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 4));
        for (int i = 0; i <= count; i++) {
            double t = (double) i / count;
            Botania.proxy.wispFX(world, sender.x + dx * t, sender.y + dy * t, sender.z + dz * t, 0.1F, 0.6F, 1.0F, 0.15F, 0.0F);
        }
    }
}
