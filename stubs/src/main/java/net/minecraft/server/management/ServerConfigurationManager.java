// Stand-in for Minecraft 1.7.10's net.minecraft.server.management.ServerConfigurationManager: the players
// online and the operators' names.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class ServerConfigurationManager {
    public final List<EntityPlayerMP> playerEntityList = new ArrayList<>();
    private final Set<String> ops = new HashSet<>();
    private final MinecraftServer server;

    public ServerConfigurationManager(MinecraftServer server) {
        this.server = server;
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : playerEntityList) if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        return null;
    }

    public void func_152605_a(GameProfile profile) {
        // Ops live in memory by lower-cased name; the real server keys them by profile and saves
        // ops.json.
        ops.add(profile.getName().toLowerCase());
    }

    public boolean func_152596_g(GameProfile profile) {
        return ops.contains(profile.getName().toLowerCase());
    }
}
