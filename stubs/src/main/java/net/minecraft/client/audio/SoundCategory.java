// Stand-in for Minecraft 1.7.10's net.minecraft.client.audio.SoundCategory: the volume groups.
package net.minecraft.client.audio;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, MOBS, ANIMALS, PLAYERS, AMBIENT
}
