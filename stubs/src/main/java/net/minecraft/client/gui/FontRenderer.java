// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.FontRenderer: measures text at 6 pixels a
// character (formatting codes take none); drawing is a no-op.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumChatFormatting;

public class FontRenderer {
    public int field_78288_b = 9;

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

    public String func_78269_a(String text, int width) {
        StringBuilder s = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (func_78256_a(s.toString() + c) > width) break;
            s.append(c);
        }
        return s.toString();
    }

    public List func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<>();
        String rest = text;
        while (!rest.isEmpty()) {
            String line = func_78269_a(rest, width);
            if (line.isEmpty()) line = rest.substring(0, 1);
            lines.add(line);
            rest = rest.substring(line.length());
        }
        return lines;
    }

    public void func_78279_b(String text, int x, int y, int width, int color) {
    }
}
