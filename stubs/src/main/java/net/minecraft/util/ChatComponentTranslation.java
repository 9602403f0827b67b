// Stand-in for Minecraft 1.7.10's net.minecraft.util.ChatComponentTranslation: a chat message from a lang key.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150260_c() {
        return StatCollector.func_74837_a(key, args);
    }

    @Override
    public String toString() {
        // Gives the translated text here, not Minecraft's TranslatableComponent{...} form.
        return func_150260_c();
    }
}
