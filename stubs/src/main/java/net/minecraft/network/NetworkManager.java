// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetworkManager: one end of a connection.
package net.minecraft.network;

/**
 * Empty here, while Minecraft's real class is a Netty channel handler.
 */
public class NetworkManager {
}
