// Stand-in for metalib's RenderUtils: rectangles, textures and items drawn in display pixels (no-ops here).
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.MetaAsset;

public class RenderUtils {
    public static void drawGuiItem(ItemStack stack, float x, float y, float w, float h) {
    }

    public static void drawGuiItem(ItemStack stack, float x, float y, float scale) {
    }

    public static void drawRect(float x, float y, float w, float h, MetaAsset asset) {
    }

    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color color, float alpha) {
    }

    public static void drawColoredRect(float x1, float y1, float x2, float y2, Color color) {
    }

    public static void drawScaledRect(double x, double y, double w, double h, ResourceLocation texture) {
    }
}
