// Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.KeyBinding: a named key and its state.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final String category;
    private int keyCode;
    private boolean pressed;
    private int presses;

    /**
     * Unlike the game, the binding is not added to the global key list.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public String func_151464_g() {
        return description;
    }

    public String func_151466_e() {
        return category;
    }

    public int func_151463_i() {
        return keyCode;
    }

    /** The stand-in's way to press or release the key, as the keyboard would. */
    public void setPressed(boolean down) {
        if (down && !pressed) presses++;
        pressed = down;
    }

    public boolean func_151468_f() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
