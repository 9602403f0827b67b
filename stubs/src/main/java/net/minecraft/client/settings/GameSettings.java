// Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.GameSettings.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_82882_x;
    public int field_74335_Z = 2;
    public KeyBinding[] field_74324_K = new KeyBinding[0];
}
