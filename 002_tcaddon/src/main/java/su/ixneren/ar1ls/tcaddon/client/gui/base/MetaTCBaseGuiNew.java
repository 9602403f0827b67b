/*
 * Tile-entity screen on MetaTCBaseGuiTemplate, which receives the inventory, container and
 * texture. This layer adds the tile, a tick counter that func_73876_c advances after the
 * updateValuesEvent hook, and the same centred-title and scaled-item helpers as MetaTCBaseGui.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.client.gui.base.gui.MetaTCBaseGuiTemplate;
import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;

public abstract class MetaTCBaseGuiNew<Generic extends MetaTCTileEntity> extends MetaTCBaseGuiTemplate<MetaTCBaseContainer<Generic>> {
    private final Generic tileEntity;

    /**
     * Public and also reachable through getTicker and setTicker; setTicker can restart the count.
     */
    public int ticker = 0;

    public MetaTCBaseGuiNew(
        InventoryPlayer inventory,
        Generic metaTile,
        MetaTCBaseContainer<Generic> container,
        ResourceLocation texture
    ) {
        super(inventory, container, texture);
        this.tileEntity = metaTile;
    }

    public void updateValuesEvent() {}

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // The hook runs before ticker increments, so it sees the previous count.
        updateValuesEvent();
        ticker++;
    }

    public void drawGuiName(
        String name,
        int offsetX,
        int offsetY,
        int color
    ) {
        // Same centring as MetaTCBaseGui.drawGuiName: the text's midpoint sits on half of
        // field_146294_l, shifted left by offsetX, with y at the panel's top edge minus offsetY.
        field_146297_k.field_71466_p.func_78276_b(name,
            ( field_146294_l / 2 - offsetX - ((field_146297_k.field_71466_p.func_78256_a(name)  / 2)) ),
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

        // At scale 3.5, x = 100 becomes (int)28.57 + 4 = 32, drawn at 112 on screen.
        field_146296_j.func_82406_b(
            fontRenderer,
            textureManager,
            itemStack,
            (int)((float)x / scaleFactor) + 4,
            (int)((float)y / scaleFactor) + 3);

        // The pop undoes the scale, so later drawing is not left enlarged.
        GL11.glPopMatrix();
    }

    public Generic getTileEntity() {
        return tileEntity;
    }

    public int getTicker() {
        return ticker;
    }

    public void setTicker(int ticker) {
        this.ticker = ticker;
    }
}
