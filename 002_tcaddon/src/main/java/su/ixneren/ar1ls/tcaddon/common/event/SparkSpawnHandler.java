package su.ixneren.ar1ls.tcaddon.common.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import su.ixneren.lib.reflection.annotation.RegisterEvent;

import vazkii.botania.api.mana.spark.ISparkEntity;

/**
 * Tracks every spark entity that joins a world in a weak, synchronized set and answers range
 * queries over it. Entries disappear once their entities are garbage collected, and getSparks also
 * removes any dead spark it meets.
 */
@RegisterEvent(fmlBus = false)
public class SparkSpawnHandler {
    /**
     * WeakHashMap keys let unreferenced entities be collected; the synchronized wrapper guards
     * add, but iterating still needs the explicit lock taken in getSparks.
     */
    private static final Set<Entity> sparks = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    @SubscribeEvent
    public void onSpawn(EntityJoinWorldEvent event) {
        if (event.entity instanceof ISparkEntity) {
            sparks.add(event.entity);
        }
    }

    public static List<ISparkEntity> getSparks(World world, double x, double y, double z, int radius) {
        List<ISparkEntity> sparksInRange = new ArrayList<>();
        synchronized (sparks) {
            Iterator<Entity> iterator = sparks.iterator();
            while (iterator.hasNext()) {
                Entity spark = iterator.next();
                if (spark.func_70089_S()) {
                    // Matches only sparks in the same world whose straight-line distance to the
                    // point is at most radius, inclusive.
                    if (spark.field_70170_p == world && spark.func_70011_f(x, y, z) <= radius) {
                        sparksInRange.add((ISparkEntity) spark);
                    }
                } else {
                    // Dead sparks are removed through the iterator while the lock is held, so the
                    // set is changed during iteration without breaking it.
                    iterator.remove();
                }
            }
        }
        return sparksInRange;
    }

}
