// Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.EntityClientPlayerMP: the client's own player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
    public EntityClientPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    /** Closes the screen and, as the close-window packet does, the same player's open container on the server. */
    @Override
    public void func_71053_j() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        // Without a running server only the client side closes.
        EntityPlayerMP onServer = server == null ? null : server.func_71203_ab().func_152612_a(func_70005_c_());
        if (onServer != null) onServer.func_71053_j();
        super.func_71053_j();
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
