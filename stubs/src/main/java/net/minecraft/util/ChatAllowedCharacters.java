// Stand-in for Minecraft 1.7.10's net.minecraft.util.ChatAllowedCharacters.
package net.minecraft.util;

public class ChatAllowedCharacters {
    public static boolean func_71566_a(char c) {
        return c != 167 && c >= 32 && c != 127;
    }

    public static String func_71565_a(String text) {
        StringBuilder s = new StringBuilder();
        for (char c : text.toCharArray()) if (func_71566_a(c)) s.append(c);
        return s.toString();
    }
}
