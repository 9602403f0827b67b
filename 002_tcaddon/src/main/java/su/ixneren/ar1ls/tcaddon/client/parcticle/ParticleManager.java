/*
 * Holds client particles in two stores and drives their lifecycle. One store is a flat map keyed
 * by random UUIDs; the other groups particles by an arbitrary key object, each key with its own
 * map. The update methods call each particle's func_70071_h_ and remove those for which
 * func_70089_S returns false. The render methods draw the particles with the current
 * ActiveRenderInfo values. Callers must invoke update and render themselves for each store they
 * use.
 */
package su.ixneren.ar1ls.tcaddon.client.parcticle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.Tessellator;

@SideOnly(Side.CLIENT)
public class ParticleManager {

    /**
     * The outer map is a plain HashMap; only the inner per-key maps are concurrent.
     */
    private final Map<Object,ConcurrentHashMap<UUID, EntityFX>> particleMap = new HashMap<>();
    /**
     * MAX_PARTICLES is passed as the initial capacity; none of these methods checks the count
     * against it.
     */
    private final ConcurrentHashMap<UUID, EntityFX> particles = new ConcurrentHashMap<>(MAX_PARTICLES);
    private static final int MAX_PARTICLES = 15;

    public void addParticle(EntityFX particle) {
        // A fresh random key for every call, so adding the same particle twice stores two entries,
        // and it is then updated twice per pass.
        UUID id = UUID.randomUUID();
        this.particles.put(id, particle);
    }

    public void updateParticles() {
        // Entries are removed through the iterator, and ConcurrentHashMap iteration does not throw
        // ConcurrentModificationException if particles are added meanwhile.
        for (Iterator<Map.Entry<UUID,EntityFX>> iterator = this.particles.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry<UUID, EntityFX> entry = iterator.next();
            final EntityFX particle = entry.getValue();
            particle.func_70071_h_();

            if (!particle.func_70089_S()) {
                iterator.remove();
            }
        }
    }

    public void renderParticles(float partialTicks) {
        Tessellator tessellator = Tessellator.field_78398_a;

        for (EntityFX particle : particles.values()) {
            particle.func_70539_a(tessellator, partialTicks, ActiveRenderInfo.field_74588_d, ActiveRenderInfo.field_74586_f, ActiveRenderInfo.field_74587_g, ActiveRenderInfo.field_74596_h, ActiveRenderInfo.field_74589_e);
        }
    }

    public void addListParticle(Object tile, EntityFX entityFX) {
        UUID id = UUID.randomUUID();

        // The key's map is created lazily on its first particle and then reused for later ones.
        ConcurrentHashMap<UUID,EntityFX> particlesMap = particleMap.getOrDefault(tile,null);

        if (particlesMap != null) {
            particlesMap.put(id,entityFX);
        } else {
            particlesMap = new ConcurrentHashMap<>();
            particlesMap.put(id,entityFX);
            particleMap.put(tile,particlesMap);
        }
    }

    public void renderListParticles(float partialTicks, Object tile) {
        Tessellator tessellator = Tessellator.field_78398_a;

        ConcurrentHashMap<UUID,EntityFX> particlesMap = particleMap.getOrDefault(tile,null);

        // A key with no particles registered draws nothing.
        if (particlesMap == null) return;


        for (EntityFX particle : particlesMap.values()) {
            particle.func_70539_a(tessellator, partialTicks, ActiveRenderInfo.field_74588_d, ActiveRenderInfo.field_74586_f, ActiveRenderInfo.field_74587_g, ActiveRenderInfo.field_74596_h, ActiveRenderInfo.field_74589_e);
        }
    }

    public void updateListParticles() {
        // Inner maps stay in particleMap even after all their particles are removed, so a key
        // remains present once it is added.
        for (ConcurrentHashMap<UUID,EntityFX> value : particleMap.values()) {
            for (Iterator<Map.Entry<UUID,EntityFX>> iterator = value.entrySet().iterator(); iterator.hasNext();) {
                final Map.Entry<UUID, EntityFX> entry = iterator.next();
                final EntityFX particle = entry.getValue();
                particle.func_70071_h_();

                if (!particle.func_70089_S()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns the live maps themselves, so changes made by callers affect what is updated and
     * rendered.
     */
    public Map<Object,ConcurrentHashMap<UUID,EntityFX>> getParticleMap() {
        return particleMap;
    }

    public ConcurrentHashMap<UUID, EntityFX> getParticles() {
        return particles;
    }

    public static int getMAX_PARTICLES() {
        return MAX_PARTICLES;
    }
}
