/*
 * Base for NEI recipe handlers that keeps a texture, a handler name and a source and target
 * rectangle. From these it derives the translated title, the handler id and the full texture path,
 * and by default it draws that rectangle over the standard background.
 */
package su.ixneren.ar1ls.tcaddon.client.nei.recipeHandler;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.recipe.TemplateRecipeHandler;

import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.Reference;

public abstract class MetaTemplateRecipeHandler extends TemplateRecipeHandler {

    /**
     * Screen position (x, y), texture origin (tx, ty) and size (w, h) of the region that
     * drawBackground copies.
     */
    int x, y, w, h, tx, ty;
    String texture;
    String name;

    public MetaTemplateRecipeHandler(int x, int y, int tx, int ty, int w, int h, String texture, String name) {
        this.x = x;
        this.y = y;
        this.tx = tx;
        this.ty = ty;
        this.w = w;
        this.h = h;
        this.texture = texture;
        this.name = name;
    }

    public void init() {

    }

    public String getRecipeName() {
        // Looks up the translation key "metathaumcraft.nei.<name>".
        return StatCollector.func_74838_a(String.format("%s.nei.%s", "metathaumcraft", name));
    }

    public String getRecipeId() {
        // Strips spaces and lowercases, so "metaBlockMagicTransformer" becomes
        // "metablockmagictransformer".
        return name.replaceAll(" ", "").toLowerCase();
    }

    public String getHandlerId() {
        return getRecipeId();
    }

    public String getGuiTexture() {
        return Reference.RESOURCE_PREFIX + texture;
    }

    @Override
    public void drawBackground(int recipe) {
        super.drawBackground(recipe);
        // Colour is reset so the textured rectangle is not tinted by whatever the base drawing
        // left set.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.changeTexture(getGuiTexture());
        GuiDraw.drawTexturedModalRect(x, y, tx, ty, w, h);
    }

    public abstract void drawExtras(int recipe);

    @Override
    public int recipiesPerPage() {
        return 1;
    }

    public String getName() {
        return name;
    }

}
