// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.FontRenderer: measures text at 6 pixels a
// character (formatting codes take none); drawing is a no-op.
package net.minecraft.client.gui;

import net.minecraft.util.EnumChatFormatting;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text == null ? 0 : EnumChatFormatting.func_110646_a(text).length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }

    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        return x + func_78256_a(text);
    }
}
