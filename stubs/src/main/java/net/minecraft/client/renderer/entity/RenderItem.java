// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderItem: item drawing (no-op).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public static final RenderItem instance = new RenderItem();
    public static boolean field_82407_g;
    public float field_77023_b;

    /**
     * This draws nothing, whereas Minecraft's draws the item and its effect into the GUI.
     */
    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
    }
}
