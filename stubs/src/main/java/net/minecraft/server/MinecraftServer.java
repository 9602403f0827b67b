// Stand-in for Minecraft 1.7.10's net.minecraft.server.MinecraftServer: the running server, its worlds and
// its player list. It runs nothing by itself.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.World;

public class MinecraftServer {
    private static MinecraftServer instance;
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager(this);
    public final Map<Integer, World> worlds = new HashMap<>();

    public MinecraftServer() {
        instance = this;
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configurationManager;
    }

    /**
     * A dimension not in worlds gives null here; Minecraft's method loads it or falls back
     * instead.
     */
    public World func_71218_a(int dimension) {
        return worlds.get(dimension);
    }

    public String[] func_71213_z() {
        return configurationManager.playerEntityList.stream().map(p -> p.func_70005_c_()).toArray(String[]::new);
    }
}
