/*
 * Abstract container screen that draws one background image sized by backgroundCords and tracks
 * mouse state for subclasses. The constructor loads the image from the given texture location and
 * then calls initSettings, which must set backgroundCords before the constructor reads its width
 * and height. Each frame, func_73863_a stores the mouse position and partial ticks and derives a
 * one-frame click flag. It then lets the parent render, forwards hover to IGuiRecipe
 * implementations and finally calls drawToolTip at a raised depth. The background is drawn through
 * func_146976_a, which calls drawBackground.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.MetaImage;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.interfaces.IGuiRecipe;

public abstract class MetaTCBaseGuiTemplate<T extends Container> extends GuiContainer {

    /**
     * Image and size of the panel; backgroundCords is read in the constructor, on init and on
     * every background draw, so initSettings must leave it non-null.
     */
    protected MetaImage backgroundImage;
    protected Positions.Obj backgroundCords;

    private final T container;
    private final InventoryPlayer inventoryPlayer;

    /**
     * Whether button 0 was held on the previous frame, kept to detect the moment of the press.
     */
    private boolean mouseDown;
    /**
     * True only on the frame in which button 0 went from up to down; func_73863_a clears it at the
     * start of every frame.
     */
    public boolean mouseClicked;

    public int mouseX;
    public int mouseY;
    public float partialTicks;

    public MetaTCBaseGuiTemplate(InventoryPlayer inventory, T container, ResourceLocation backgroundTexture) {
        super(container);

        this.container = container;
        this.inventoryPlayer = inventory;
        this.backgroundImage = TextureUtils.getImage(backgroundTexture);

        // Must run before the two size assignments below, because they read backgroundCords, which
        // the subclass sets here.
        initSettings();

        this.field_146999_f = backgroundCords.w;
        this.field_147000_g = backgroundCords.h;
    }

    /**
     * Called when the gui is created. Override it to add some logic
     */
    @Override
    public void func_73866_w_() {
        this.field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        // Centers the panel; for a 427-wide screen and a 176-wide background the left edge is (427
        // - 176) / 2 = 125.
        this.field_147003_i = (this.field_146294_l - backgroundCords.w) / 2;
        this.field_147009_r = (this.field_146295_m - backgroundCords.h) / 2;
    }

    /**
     * Used to init background image, backgroundCords parameters
     */
    protected abstract void initSettings();

    /**
     * Empty hook, called last in each frame with the color reset and depth pushed forward by 500,
     * so anything drawn here lies over slots and items.
     */
    public void drawToolTip(int mouseX, int mouseY, float partialTicks) {

    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        drawBackground();
    }

    @Override
    public void func_146982_a(ItemStack stack, int x, int y, String altText) {
        // Enables item lighting and saves the matrix around the parent's item draw, then disables
        // lighting again so later flat drawing is unlit.
        RenderHelper.func_74520_c();
        GL11.glPushMatrix();
        super.func_146982_a(stack, x, y, altText);
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.partialTicks = partialTicks;
        // Edge detection: holding the button for many frames yields true on the first frame only,
        // and releasing it resets mouseDown so the next press counts again.
        mouseClicked = false;

        if (Mouse.isButtonDown(0)) {
            if (!mouseDown) {
                mouseClicked = true;
                mouseDown = true;
            }
        } else if (mouseDown) {
            mouseDown = false;
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Runs after the parent render so hover drawing by IGuiRecipe implementations sits on top
        // of the slots.
        if (this instanceof IGuiRecipe) ((IGuiRecipe) this).onHover(mouseX, mouseY);

        GL11.glPushMatrix();
        RenderHelper.func_74518_a();
        // Moves toward the viewer so the tooltip hook draws above rendered items.
        GL11.glTranslatef(0.0F, 0.0F, 500.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        drawToolTip(mouseX, mouseY, partialTicks);

        GL11.glPopMatrix();

    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // The click reaches IGuiRecipe implementations only after the parent has handled slot
        // clicks.
        if (this instanceof IGuiRecipe) ((IGuiRecipe) this).onClick(mouseX, mouseY);
    }

    public void drawBackground() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // Copies the texture region from (0,0) with the background's width and height to the
        // centered corner computed on init, with alpha blending on.
        backgroundImage.bind().render(this.field_147003_i, this.field_147009_r, 0,0, backgroundCords.w, backgroundCords.h);

        GL11.glDisable(GL11.GL_BLEND);
    }

    public MetaImage getBackgroundImage() {
        return backgroundImage;
    }

    public Positions.Obj getBackgroundCords() {
        return backgroundCords;
    }

    public T getContainer() {
        return container;
    }

    public InventoryPlayer getInventoryPlayer() {
        return inventoryPlayer;
    }

    public boolean isMouseDown() {
        return mouseDown;
    }

    public boolean isMouseClicked() {
        return mouseClicked;
    }

    public int getMouseX() {
        return mouseX;
    }

    public int getMouseY() {
        return mouseY;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public void setBackgroundImage(MetaImage backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBackgroundCords(Positions.Obj backgroundCords) {
        this.backgroundCords = backgroundCords;
    }

    public void setMouseDown(boolean mouseDown) {
        this.mouseDown = mouseDown;
    }

    public void setMouseClicked(boolean mouseClicked) {
        this.mouseClicked = mouseClicked;
    }

    public void setMouseX(int mouseX) {
        this.mouseX = mouseX;
    }

    public void setMouseY(int mouseY) {
        this.mouseY = mouseY;
    }

    public void setPartialTicks(float partialTicks) {
        this.partialTicks = partialTicks;
    }

}
