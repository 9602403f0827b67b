/*
 * Spawns CustomParticle instances through one shared ParticleManager. Particles go either into its
 * general pool or into a per-tile map keyed by the given tile object, and both are capped at
 * MAX_PARTICLES. A SphereManager is also held and exposed alongside it.
 */
package su.ixneren.ar1ls.tcaddon.handler;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.api.SphereManager;
import su.ixneren.ar1ls.tcaddon.client.parcticle.CustomParticle;
import su.ixneren.ar1ls.tcaddon.client.parcticle.ParticleManager;

public class MetaFXHandler {

    private static final ParticleManager particleManager = new ParticleManager();
    private static final SphereManager sphereManager = new SphereManager();

    public static void spawnCustomParticle(World world, double x, double y, double z) {
        // Requests past the cap are dropped silently rather than replacing older particles.
        if (particleManager.getParticles().size() < ParticleManager.getMAX_PARTICLES()) {
            CustomParticle particle = new CustomParticle(world, x, y, z, 0, 0, 0);
            particleManager.addParticle(particle);
        }
    }

    public static void spawnCustomParticleList(World world, double x, double y, double z, Object tile) {
        Map<UUID, EntityFX> map = particleManager.getParticleMap().getOrDefault(tile, null);

        // When there is no map yet for this tile, the particle is added without checking the cap.
        // The cap applies only once a map exists; at MAX_PARTICLES entries, further requests for
        // that tile are dropped.
        if(map == null){
            CustomParticle particle = new CustomParticle(world, x, y, z, 0, 0, 0);
            particleManager.addListParticle(tile, particle);
        }else if (map.size() < ParticleManager.getMAX_PARTICLES()) {
            CustomParticle particle = new CustomParticle(world, x, y, z, 0, 0, 0);
            particleManager.addListParticle(tile, particle);
        }

    }

    public static ParticleManager getParticleManager() {
        return particleManager;
    }

    public static SphereManager getSphereManager() {
        return sphereManager;
    }

}
