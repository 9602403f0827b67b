/*
 * Client screen for the improved crystallizer tile, 235 by 239 pixels with its own background
 * texture. Every override only calls the MetaTCBaseGui version, so setup, drawing and value
 * refresh all come from the base class.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.improvedCrystallizer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGui;
import su.ixneren.ar1ls.tcaddon.common.container.improvedCrystallizer.MetaContainerImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer.MetaTileImprovedCrystallizer;

public class GuiMetaImprovedCrystallizer extends MetaTCBaseGui<MetaTileImprovedCrystallizer> {

    private static final String texture = "textures/gui/gui_improved_crystallizer.png";

    public GuiMetaImprovedCrystallizer(InventoryPlayer inventory, MetaTileImprovedCrystallizer metaTile) {
        // Builds the matching container from the same inventory and tile, so slots line up with
        // this screen.
        super(inventory, metaTile, new MetaContainerImprovedCrystallizer(inventory, metaTile), texture, 235, 239);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void updateValuesEvent() {
        super.updateValuesEvent();
    }
}
