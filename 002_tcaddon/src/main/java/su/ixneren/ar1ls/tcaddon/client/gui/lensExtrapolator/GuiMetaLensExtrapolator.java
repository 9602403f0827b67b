/*
 * Client screen for the lens extrapolator tile. It draws the aspect icons in a grid, the aspects
 * committed to crafting on the points of a pentagram, and one vis bar per MetaAspectEnum value.
 * func_73866_w_ computes the pentagram points and builds the bars, and updateValuesEvent then
 * fills the bars from the tile's aspect map. Clicking a bar sends PacketAddExtrapolatorAspect to
 * the server, and holding shift chooses the larger configured amount. The bar index, the pentagram
 * point index and the MetaAspectEnum ordinal all stand for the same aspect.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.lensExtrapolator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.InventoryPlayer;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGui;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.Bar;
import su.ixneren.ar1ls.tcaddon.common.container.lensExtrapolator.MetaContainerLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.network.PacketAddExtrapolatorAspect;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaAspectEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLensAspectEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.Pentagram;
import su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator.MetaTileLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.client.lib.UtilsFX;

public class GuiMetaLensExtrapolator extends MetaTCBaseGui<MetaTileLensExtrapolator> {

    /**
     * Lombok supplies the static factory of(x, y) plus accessors, equals and hashCode for this
     * pair.
     */
    @Data
    @AllArgsConstructor(staticName = "of")
    static class AspectPosition {
        int x, y;
    }

    /**
     * Top-left of the icon grid, relative to the centred screen corner.
     */
    private final static AspectPosition ASPECT_BAR_START = AspectPosition.of(10, 117);
    private final static int ASPECT_Y_INTERVAL = 20;
    private final static int ASPECT_X_INTERVAL = 60;
    private final static int PENTAGRAM_POSITION_X = 71;
    private final static int PENTAGRAM_POSITION_Y = 58;
    private final static int PENTAGRAM_RADIUS = 45;
    private static final String texture = "textures/gui/gui_meta_lens_extrapolator.png";
    /**
     * Both amounts are read from config once, when the screen is created.
     */
    private final int clickConsume = MetaAdvancedTC.MetaLensExtrapolator.clickConsume;
    private final int shiftClickConsume = MetaAdvancedTC.MetaLensExtrapolator.shiftClickConsume;
    /**
     * One point per MetaAspectEnum value, in enum order.
     */
    List<Pentagram.Coordinate> pentagramPoints;
    List<Bar> visBarComponent = new ArrayList<>();

    public GuiMetaLensExtrapolator(InventoryPlayer inventory, MetaTileLensExtrapolator metaTile) {
        super(inventory, metaTile, new MetaContainerLensExtrapolator(inventory, metaTile), texture, 204, 250);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        // Centre at (x + 71, y + 58) with radius 45, and as many points as there are
        // MetaAspectEnum values.
        pentagramPoints = Pentagram.calculatePentagramPoints(x + PENTAGRAM_POSITION_X, y + PENTAGRAM_POSITION_Y, PENTAGRAM_RADIUS, MetaAspectEnum.values().length);
        buildVisValues();
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;

        // Saves GL attributes and the matrix so the icon drawing leaves no state behind for
        // renderVisBar.
        GL11.glPushAttrib(1048575);
        GL11.glPushMatrix();
        drawAspectsNearlyBar(x, y);
        drawAspectPentagram();
        GL11.glPopMatrix();
        GL11.glPopAttrib();

        renderVisBar();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void updateValuesEvent() {
        super.updateValuesEvent();
        updateVisBar();
    }

    @SideOnly(Side.CLIENT)
    private void drawAspectPentagram(){
        int counter = 0;
        for (Pentagram.Coordinate calculatePentagramPoint : pentagramPoints) {
            // Point i belongs to enum value i, and only aspects in getAspectsCraft are drawn,
            // labelled with their amount. The counter advances even on skipped points so the
            // pairing holds.
            if(getTileEntity().getAspectsCraft().containsKey(MetaAspectEnum.values()[counter].getAspect())){
                Aspect aspect = MetaAspectEnum.values()[counter].getAspect();
                double amount = getTileEntity().getAspectsCraft().getDouble(aspect);
                UtilsFX.drawTag(calculatePentagramPoint.x - 8, calculatePentagramPoint.y - 8, aspect, (float) amount, 0, this.field_73735_i);
            }
            counter++;
        }
    }

    @SideOnly(Side.CLIENT)
    private boolean isMouseOverAspect(int aspectX, int aspectY, int width, int height, int mouseX, int mouseY) {
        // The bounds are inclusive, so a 39-pixel bar at x = 100 answers for x 100 through 139.
        return mouseX >= aspectX && mouseX <= aspectX + width && mouseY >= aspectY && mouseY <= aspectY + height;
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Runs on every click, whatever button, after the base handler.
        consumeAspect(mouseX, mouseY);
    }

    @SideOnly(Side.CLIENT)
    private void consumeAspect(int mouseX, int mouseY) {
        int counter = 0;
        for (Bar bar : visBarComponent) {
            // Every hovered bar sends its own packet, using the aspect at the same MetaAspectEnum
            // ordinal.
            if (isMouseOverAspect((int) bar.getX(), (int) bar.getY(), (int) bar.getWidth(), (int) bar.getHeight(), mouseX, mouseY)) {
                Aspect aspect = MetaAspectEnum.values()[counter].getAspect();
                // Sends the aspect tag, the amount (shiftClickConsume when func_146272_n is true,
                // else clickConsume) and the tile's field_145851_c, field_145848_d and
                // field_145849_e.
                new PacketAddExtrapolatorAspect(aspect.getTag(), GuiScreen.func_146272_n() ? shiftClickConsume : clickConsume, getTileEntity().field_145851_c, getTileEntity().field_145848_d, getTileEntity().field_145849_e).sendToServer();
            }
            counter++;
        }
    }

    @SideOnly(Side.CLIENT)
    private void drawAspectsNearlyBar(int x, int y) {
        int counter = 0;
        int currentlyX = ASPECT_BAR_START.x;
        int currentlyY = ASPECT_BAR_START.y;

        for (MetaAspectEnum value : MetaAspectEnum.values()) {
            // Only the fourth icon starts a new row. That gives x 10, 70 and 130 at y 117, then
            // again at y 137; any later icons keep extending the second row.
            if (counter == 3) {
                currentlyY += ASPECT_Y_INTERVAL;
                currentlyX = ASPECT_BAR_START.x;
            }
            // Passes 0 as the amount.
            UtilsFX.drawTag(x + currentlyX, y + currentlyY, value.getAspect(), 0, 0, this.field_73735_i);
            currentlyX += ASPECT_X_INTERVAL;
            counter++;
        }
    }

    @SideOnly(Side.CLIENT)
    private void renderVisBar() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        TextureUtils.bindTexture(texture);
        for (Bar bar : visBarComponent) {
            // Every bar gets the same two values, 57 and 172.
            bar.renderBar(57, 172);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void drawToolTip(int mouseX, int mouseY, float partialTicks) {
        for (Bar bar : visBarComponent) {
            bar.renderNewToolTip(mouseX, mouseY);
        }
    }

    @SideOnly(Side.CLIENT)
    private void buildVisValues() {
        visBarComponent.clear();
        // The bar grid runs x 26, 92 and 158 with rows at y 123 and 139, measured from
        // field_147003_i and field_147009_r.
        int currentlyX = 26;
        int currentlyY = 123;
        for (int i = 0; i < MetaAspectEnum.values().length; i++) {
            if (i == 3) {
                currentlyX = 26;
                currentlyY += 16;
            }
            Bar visBarBuildComponent = new Bar();
            visBarBuildComponent.changePosition(field_147003_i + currentlyX, field_147009_r + currentlyY, 0);
            visBarBuildComponent.changeBound(39, 5);
            visBarBuildComponent.changeTextureBar(texture);
            visBarBuildComponent.setValue(0);
            // The maximum is fixed at build time; a later change to the tile's limit is not picked
            // up until the bars are rebuilt.
            visBarBuildComponent.setMaxValue(getTileEntity().getAspectLimit());
            visBarComponent.add(visBarBuildComponent);
            currentlyX += 66;
        }
    }

    @SideOnly(Side.CLIENT)
    private void updateVisBar() {
        for (int i = 0; i < MetaAspectEnum.values().length; i++) {
            // Loops over the MetaAspectEnum count but takes the aspect from MetaLensAspectEnum at
            // the same index, so the two enums must match in length and order.
            Aspect aspect = MetaLensAspectEnum.values()[i].getAspect();

            int aspectColor = aspect.getColor();
            double aspectCount = getTileEntity().getAspectMap().getDouble(aspect);
            String aspectName = aspect.getName();
            String aspectToolTip = String.format("%s / %s", Utils.compressNumber(aspectCount, ""), Utils.compressNumber(getTileEntity().getAspectLimit(), ""));

            // The value, colour, title and single info line are all replaced on each update event.
            visBarComponent.get(i).setValue(aspectCount);
            visBarComponent.get(i).setTooltipColor(aspectColor);
            visBarComponent.get(i).getTooltipRenderer().setTitle(aspectName);
            visBarComponent.get(i).getTooltipRenderer().setInfo(Collections.singletonList(aspectToolTip));
        }
    }
}
