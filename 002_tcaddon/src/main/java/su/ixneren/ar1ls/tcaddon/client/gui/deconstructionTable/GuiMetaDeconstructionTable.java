/*
 * Screen for the deconstruction table that draws the panel texture, a break-time bar and a row of
 * aspect icons taken from the tile's aspectMap. Drawing, hover and click handling all lay out the
 * row the same way. Each map entry, in iteration order, takes an 18-pixel slot starting at (50,
 * 89) from the centered panel's corner. Entries whose amount is not positive keep their slot but
 * are neither drawn nor interactive. Hovering a positive entry shows its name, amount and
 * description. Clicking one sends the aspect tag, the amount and the tile's coordinates to the
 * server and plays a sound.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.deconstructionTable;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import java.util.Arrays;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.InventoryPlayer;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.common.container.deconstructionTable.MetaContainerDeconstructionTable;
import su.ixneren.ar1ls.tcaddon.common.network.PacketGetDeconstructTableAspects;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.tile.deconstructionTable.MetaTileDeconstructionTable;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.client.lib.UtilsFX;

public class GuiMetaDeconstructionTable extends GuiContainer {

    /**
     * Offsets are in pixels from the panel's top-left corner; ASPECT_INTERVAL is both the spacing
     * between icons and the square hit size of each icon.
     */
    private static final int ASPECT_START_X = 50;
    private static final int ASPECT_START_Y = 89;
    private static final int ASPECT_INTERVAL = 18;
    private static final int TOOLTIP_OFFSET = 8;
    /**
     * The bar's source region starts at (0, 205) in the texture, just below the 204x205 panel.
     */
    private static final int BREAKTIME_BAR_WIDTH = 162;
    private static final int BREAKTIME_BAR_HEIGHT = 5;
    private static final int BREAKTIME_BAR_X_OFFSET = 22;
    private static final int BREAKTIME_BAR_Y_OFFSET = 77;

    private final MetaTileDeconstructionTable tableInventory;

    public GuiMetaDeconstructionTable(InventoryPlayer inventory,
        MetaTileDeconstructionTable metaTileDeconstructionTable) {
        super(new MetaContainerDeconstructionTable(inventory, metaTileDeconstructionTable));

        this.tableInventory = metaTileDeconstructionTable;

        // Fixed panel size, used both as the background's source region and to center the screen.
        this.field_146999_f = 204;
        this.field_147000_g = 205;
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        prepareToDraw();

        // Centered corner; a 427x240 screen gives guiX = (427 - 204) / 2 = 111 and guiY = (240 -
        // 205) / 2 = 17.
        int guiX = (field_146294_l - field_146999_f) / 2;
        int guiY = (field_146295_m - field_147000_g) / 2;

        drawBackground(guiX, guiY);
        drawBreakTimeBar(guiX, guiY);
        drawAspects(guiX, guiY);
    }

    @SideOnly(Side.CLIENT)
    private void prepareToDraw() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        TextureUtils.bindTexture("textures/gui/gui_meta_deconstruction_table.png");
    }

    @SideOnly(Side.CLIENT)
    private void drawBackground(int x, int y) {
        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);
    }

    @SideOnly(Side.CLIENT)
    private void drawBreakTimeBar(int x, int y) {
        // With break time zero or below, no bar is drawn.
        if (tableInventory.breaktime > 0) {
            // The drawn width is 162 minus the scaled value, so the bar shrinks as the value
            // grows; a scaled value of 54 draws 108 pixels.
            int scaledBreakTime = tableInventory.getBreakTimeScaled(BREAKTIME_BAR_WIDTH);
            func_73729_b(x + BREAKTIME_BAR_X_OFFSET, y + BREAKTIME_BAR_Y_OFFSET,
                0, 205, BREAKTIME_BAR_WIDTH - scaledBreakTime, BREAKTIME_BAR_HEIGHT);
        }
    }

    @SideOnly(Side.CLIENT)
    private void drawAspects(int x, int y) {
        int currentX = ASPECT_START_X;
        for (Object2DoubleMap.Entry<Aspect> aspectEntry : tableInventory.aspectMap.object2DoubleEntrySet()) {
            if (aspectEntry.getDoubleValue() > 0) {
                UtilsFX.drawTag(x + currentX, y + ASPECT_START_Y, aspectEntry.getKey(), 0F, 0, field_73735_i);
            }
            // Advances even for skipped entries so every entry keeps a fixed slot; the third entry
            // sits at 50 + 36 = 86.
            currentX += ASPECT_INTERVAL;
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The tooltip is drawn after the parent render so it covers slots and items.
        ifHoverAspect(mouseX, mouseY);
    }

    @SideOnly(Side.CLIENT)
    private void ifHoverAspect(int mouseX, int mouseY) {
        int guiX = (field_146294_l - field_146999_f) / 2;
        int guiY = (field_146295_m - field_147000_g) / 2;

        int currentX = ASPECT_START_X;
        for (Object2DoubleMap.Entry<Aspect> aspectEntry : tableInventory.aspectMap.object2DoubleEntrySet()) {
            // With guiX 111, the second slot starts at 111 + 68 = 179, so a mouse x of 186 gives
            // relX 7, which is inside the slot.
            int relX = mouseX - (guiX + currentX);
            int relY = mouseY - (guiY + ASPECT_START_Y);
            if (isWithinBounds(relX, relY) && aspectEntry.getDoubleValue() > 0) {
                drawToolTip(aspectEntry.getKey(), mouseX, mouseY, (int) aspectEntry.getDoubleValue());
            }
            currentX += ASPECT_INTERVAL;
        }
    }

    @SideOnly(Side.CLIENT)
    private boolean isWithinBounds(int x, int y) {
        // Half-open bounds 0 to 17; because the slot width equals the spacing, neighbouring slots
        // never overlap.
        return x >= 0 && y >= 0 && x < ASPECT_INTERVAL && y < ASPECT_INTERVAL;
    }

    @SideOnly(Side.CLIENT)
    private void drawToolTip(Aspect aspect, int mouseX, int mouseY, int amount) {
        // Resets the color and rebinds the panel texture, then disables item lighting before the
        // tooltip is drawn.
        prepareToDraw();

        RenderHelper.func_74518_a();

        // The amount is cut to an int for display, so 2.9 shows as 2.
        String amountStr = String.format(MetaLangEnum.DECONSTRUCTION_TABLE_GUI_ASPECT_TOOLTIP.getString(), amount);
        // Shows name, amount line and description, drawn 8 pixels above the cursor.
        UtilsFX.drawCustomTooltip(this, field_146296_j, field_146289_q,
            Arrays.asList(aspect.getName(), amountStr, aspect.getLocalizedDescription()), mouseX, mouseY - TOOLTIP_OFFSET, 11);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Runs after the parent's slot click handling.
        checkAspectClick(mouseX, mouseY);
    }

    @SideOnly(Side.CLIENT)
    private void checkAspectClick(int mouseX, int mouseY) {
        int guiX = (field_146294_l - field_146999_f) / 2;
        int guiY = (field_146295_m - field_147000_g) / 2;
        int currentX = ASPECT_START_X;
        for (Object2DoubleMap.Entry<Aspect> aspectEntry : tableInventory.aspectMap.object2DoubleEntrySet()) {
            int relX = mouseX - (guiX + currentX);
            int relY = mouseY - (guiY + ASPECT_START_Y);
            if (isWithinBounds(relX, relY) && aspectEntry.getDoubleValue() > 0) {
                // Slots do not overlap, so at most one entry matches a click and only one packet
                // and one sound result.
                sendAspectPacket(aspectEntry);
                playButtonAspect();
            }
            currentX += ASPECT_INTERVAL;
        }
    }

    @SideOnly(Side.CLIENT)
    private void sendAspectPacket(Object2DoubleMap.Entry<Aspect> aspectEntry) {
        // Sends the full double amount rather than the truncated tooltip value, together with the
        // tile's three coordinate fields.
        new PacketGetDeconstructTableAspects(aspectEntry.getKey().getTag(),
            aspectEntry.getDoubleValue(),
            tableInventory.field_145851_c,
            tableInventory.field_145848_d,
            tableInventory.field_145849_e)
            .sendToServer();
    }

    @SideOnly(Side.CLIENT)
    private void playButtonAspect() {
        // Plays the sound at the coordinates of the entity held in field_71451_h, with volume 0.2
        // and pitch picked at random between 1.0 and 1.1.
        field_146297_k.field_71451_h.field_70170_p.func_72980_b(
            field_146297_k.field_71451_h.field_70165_t,
            field_146297_k.field_71451_h.field_70163_u,
            field_146297_k.field_71451_h.field_70161_v,
            "thaumcraft:hhoff", 0.2F, 1.0F + (field_146297_k.field_71451_h.field_70170_p.field_73012_v.nextFloat() * 0.1F), false);
    }
}
