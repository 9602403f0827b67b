// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityList: entity classes by name, with a few
// vanilla mobs registered under their vanilla names.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<String, Class<? extends Entity>> byName = new HashMap<>();

    static {
        func_75618_a(EntitySkeleton.class, "Skeleton", 51);
        func_75618_a(EntityZombie.class, "Zombie", 54);
    }

    public static void func_75618_a(Class<? extends Entity> cls, String name, int id) {
        byName.put(name, cls);
    }

    /** A new entity of the named kind in the world (not yet spawned), or null for an unknown name. */
    public static Entity func_75620_a(String name, World world) {
        Class<? extends Entity> cls = byName.get(name);
        if (cls == null) return null;
        try {
            return cls.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            // Throws here, where the game prints the error and returns null.
            throw new IllegalStateException(e);
        }
    }
}
