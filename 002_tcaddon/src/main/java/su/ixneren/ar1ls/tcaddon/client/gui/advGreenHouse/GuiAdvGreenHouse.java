/*
 * Client screen for the advanced greenhouse tile, built on MetaTCBaseGuiNew with a
 * MetaContainerAdvGreenHouse and the gui_greenhouse texture. It owns an aspect bar set, a mana bar
 * and a progress bar: func_73866_w_ creates all three, func_146976_a draws them and func_73863_a
 * adds their tooltips, each after its super call. Both render methods dereference these fields, so
 * they rely on func_73866_w_ having run first.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.advGreenHouse;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGuiNew;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.FastAspectBar;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.ManaBar;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.ProgressBar;
import su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.MetaContainerAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;

public class GuiAdvGreenHouse extends MetaTCBaseGuiNew<MetaTileAdvGreenHouse> {
    private final static ResourceLocation texture = TextureUtils.getResourceLocation("textures/gui/gui_greenhouse.png");

    private FastAspectBar<MetaTileAdvGreenHouse, GuiAdvGreenHouse> bars;
    private ManaBar<MetaTileAdvGreenHouse, GuiAdvGreenHouse> manaBar;
    private ProgressBar<MetaTileAdvGreenHouse, GuiAdvGreenHouse> progressBar;

    public GuiAdvGreenHouse(InventoryPlayer inventory, MetaTileAdvGreenHouse metaTile) {
        super(
            inventory,
            metaTile,
            new MetaContainerAdvGreenHouse(inventory, metaTile),
            texture
        );
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Both colours use the alpha-aware Color constructor, so the top byte is kept as opacity,
        // 0xE0 (224) and 0xF3 (243), rather than discarded.
        bars = new FastAspectBar<>(
            getTileEntity(),
            this,
            Positions.advancedGreenHouseGuiVisBar,
            113,
            297,
            0,
            12,
            1,
            true,
            getBackgroundImage(),
            new Color(0xE01F1F1F, true),
            new Color(0xF3111111, true),
            true,
            50L
        );

        // The mana and progress bars share the aspect bars' background image, the flag true and
        // the 50L value, and differ only in position and source coordinates.
        manaBar = new ManaBar<>(getTileEntity(), this, Positions.advancedGreenHouseGuiManaBar, 0, 297, getBackgroundImage(), true, 50L);

        progressBar = new ProgressBar<>(getTileEntity(), this, Positions.advancedGreenHouseGuiProgressBar, 226, 297, getBackgroundImage(), true, 50L);
    }

    @Override
    protected void initSettings() {
        setBackgroundCords(Positions.advancedGreenHouseGui);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Tooltips come after the super call so they are drawn over the rest of the screen.
        bars.renderToolTip();
        manaBar.renderToolTip();
        progressBar.renderToolTip();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        bars.renderVisBars();
        manaBar.renderBar();
        progressBar.renderBar();
    }
}
