// Stand-in for Minecraft 1.7.10's net.minecraft.network.Packet.
package net.minecraft.network;

/**
 * Declares none of the real packet's read, write and processing methods.
 */
public abstract class Packet {
}
