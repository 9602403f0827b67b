/*
 * Base container screen for tiles that use one texture path and a fixed panel size. Each tick,
 * func_73876_c runs the updateValuesEvent hook and advances ticker. Each frame, the background
 * layer draws the panel centred, and func_73863_a lets IGuiRecipe subclasses react to hover before
 * it runs the drawToolTip hook in its own GL matrix. Clicks reach IGuiRecipe.onClick after normal
 * handling. Helpers draw a centred title, a scaled item and batched slot frames.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base;

import java.util.HashSet;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.objects.SlotSettings;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.interfaces.IGuiRecipe;

public abstract class MetaTCBaseGui<Generic extends MetaTCTileEntity> extends GuiContainer {
    private final Generic tileEntity;
    private final InventoryPlayer inventoryPlayer;
    private final String texturePath;
    private final MetaTCBaseContainer<Generic> container;

    public int ticker = 0;

    public MetaTCBaseGui(
        InventoryPlayer inventory,
        Generic metaTile,
        MetaTCBaseContainer<Generic> container,
        String texturePath,
        int xSize, int ySize
    ) {
        super(container);

        this.container = container;

        this.inventoryPlayer = inventory;
        this.tileEntity = metaTile;
        this.texturePath = texturePath;

        field_146999_f = xSize;
        field_147000_g = ySize;
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();

        // The hook runs before the increment, so on the first tick it sees ticker at 0.
        updateValuesEvent();
        ticker++;
    }

    public void updateValuesEvent() {}

    protected void func_146976_a(
            float partialTicks,
            int mouseX,
            int mouseY
    ) {

        // Centres the panel: with field_146294_l = 400 and a 175-wide panel, x = (400 - 175) / 2 =
        // 112.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;

        drawBackground(x, y);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        if (this instanceof IGuiRecipe) {
            ((IGuiRecipe) this).onHover(mouseX, mouseY);
        }

        // The push/pop pair keeps the z translation from leaking; z = 500 puts the tooltip in
        // front of what super drew, and white colour keeps it untinted.
        GL11.glPushMatrix();
        RenderHelper.func_74518_a();
        GL11.glTranslatef(0, 0, 500f);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        drawToolTip(mouseX, mouseY, partialTicks);
        GL11.glPopMatrix();
    }

    public void drawToolTip(int x, int y, float partialTicks) {}

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);

        if (this instanceof IGuiRecipe) {
            ((IGuiRecipe) this).onClick(mouseX, mouseY);
        }
    }

    public void drawBackground(
        int x,
        int y
    ) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        TextureUtils.bindTexture(texturePath);
        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);
    }

    public void drawGuiName(
        String name,
        int offsetX,
        int offsetY,
        int color
    ) {
        // x puts the text's midpoint on half of field_146294_l, shifted left by offsetX: 200 with
        // a 60-wide name gives 200 - 0 - 30 = 170; y is the panel's top edge minus offsetY.
        field_146297_k.field_71466_p.func_78276_b(name,
            ( field_146294_l / 2 - offsetX - (field_146297_k.field_71466_p.func_78256_a(name)  / 2) ),
            ( (field_146295_m - field_147000_g) / 2 - offsetY ),
            color);
    }

    public void renderItemIntoGUI(
        ItemStack itemStack,
        int x,
        int y,
        float scaleFactor
    ) {
        GL11.glPushMatrix();
        GL11.glScalef(scaleFactor, scaleFactor, scaleFactor);
        FontRenderer fontRenderer = field_146297_k.field_71466_p;
        TextureManager textureManager = this.field_146297_k.func_110434_K();

        // Coordinates are divided by the scale because the matrix multiplies them back; the +4 and
        // +3 are in scaled units, so at scale 2 they become 8 and 6 screen pixels.
        field_146296_j.func_82406_b(
            fontRenderer,
            textureManager,
            itemStack,
            (int)((float)x / scaleFactor) + 4,
            (int)((float)y / scaleFactor) + 3);

        // The pop undoes the scale, so later drawing is not left enlarged.
        GL11.glPopMatrix();
    }

    public void renderSlots(
        String slotTexturePath,
        HashSet<SlotSettings> slots
    ) {
        GL11.glPushMatrix();

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        TextureUtils.bindTexture(slotTexturePath);

        int x = (field_146294_l - this.field_146999_f) / 2;
        int y = (field_146295_m - this.field_147000_g) / 2;

        // All frames share one quad batch, started after the texture is bound and drawn once after
        // the loop; an empty set draws nothing.
        Tessellator.field_78398_a.func_78382_b();
        for (SlotSettings slot : slots) {
            // Each 18x18 frame starts one pixel up and left of the slot position, relative to the
            // centred panel.
            quadTex(Tessellator.field_78398_a, x + slot.getX() - 1, y + slot.getY() - 1, 0, 0, 18, 18, 18);
        }
        Tessellator.field_78398_a.func_78381_a();
        GL11.glPopMatrix();
    }

    public void renderSlots(String slotTexturePath) {
        renderSlots(slotTexturePath, container.getSlots());
    }

    public void quadTex(Tessellator tess, int x, int y, int u, int v, int width, int height, float texturePixel) {
        // Maps pixels into 0..1 texture space: with texturePixel 18 and width 18, u runs from 0 to
        // 1 and covers the whole slot texture.
        float textPixel = 1.0F / texturePixel;
        tess.func_78374_a(x, y + height,       this.field_73735_i, u * textPixel, (v + height) * textPixel);
        tess.func_78374_a(x + width, y + height, this.field_73735_i, (u + width) * textPixel, (v + height) * textPixel);
        tess.func_78374_a(x + width, y,        this.field_73735_i, (u + width) * textPixel, (v) * textPixel);
        tess.func_78374_a(x, y,                this.field_73735_i, (u) * textPixel, v * textPixel);
    }

    public Generic getTileEntity() {
        return tileEntity;
    }

    public InventoryPlayer getInventoryPlayer() {
        return inventoryPlayer;
    }

    public String getTexturePath() {
        return texturePath;
    }
}
