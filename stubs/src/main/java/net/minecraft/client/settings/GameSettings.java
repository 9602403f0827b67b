// Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.GameSettings.
package net.minecraft.client.settings;

import net.minecraft.client.audio.SoundCategory;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public boolean field_82882_x;
    public boolean field_74347_j = true;
    public float field_74334_X = 70.0F;
    public boolean field_74338_d;
    public int field_74335_Z = 2;
    public KeyBinding[] field_74324_K = new KeyBinding[0];

    /**
     * Mouse codes give fixed English text here; the game localises them.
     */
    public static String func_74298_c(int keyCode) {
        return keyCode < 0 ? "Button " + (keyCode + 101) : Keyboard.getKeyName(keyCode);
    }

    /** Sets a volume group's level (no sound is played here). */
    public void func_151439_a(SoundCategory category, float level) {
    }
}
