// Stand-in for Minecraft 1.7.10's net.minecraft.util.ChatComponentText: a plain chat message.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String func_150260_c() {
        return text;
    }

    @Override
    public String toString() {
        // Gives the bare text here, not Minecraft's TextComponent{...} form.
        return text;
    }
}
