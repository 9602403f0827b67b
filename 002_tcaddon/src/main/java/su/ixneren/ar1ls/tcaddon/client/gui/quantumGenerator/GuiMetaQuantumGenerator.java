/*
 * Client screen for a quantum generator tile. It shows stored energy as a horizontal bar, and an
 * 18x18 icon beside the panel carries a tooltip with maximum output, generation and storage. On
 * init the tooltip renderer is built, then the base screen is set up, and only then is the bar
 * placed from the screen offsets. Each updateValuesEvent reads the tile again to refresh the
 * tooltip lines, the bar value and the bar's tooltip text.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.quantumGenerator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGui;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.Bar;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.TooltipRenderer;
import su.ixneren.ar1ls.tcaddon.common.container.quantumGenerator.MetaContainerQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGenerator;

public class GuiMetaQuantumGenerator extends MetaTCBaseGui<MetaTileQuantumGenerator> {
    /**
     * One texture file serves both the panel background and the bar art.
     */
    private final static String texture = "textures/gui/qGen.png";
    private final Bar progressBar = new Bar();
    private final List<String> toolTipStrings = new ArrayList<>();
    private TooltipRenderer tooltipRenderer;

    public GuiMetaQuantumGenerator(InventoryPlayer inventory, MetaTileQuantumGenerator tile) {
        super(
                inventory, tile, new MetaContainerQuantumGenerator(inventory, tile),
                texture,
                214,
                157
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_73866_w_() {
        // Clearing first stops repeated inits, for example after a window resize, from stacking
        // duplicate lines.
        toolTipStrings.clear();
        toolTipStrings.addAll(toolTipInfo());
        // tooltip для значка Q
        tooltipRenderer = new TooltipRenderer(
                0x00e3e3e3,
                0x00000000,
                TooltipRenderer.TitlePosition.CENTER,
                1F,
                0.6F,
                1,
                MetaLangEnum.GUI_Q_GEN_ENERGY_TOOLTIP_TITLE.getString(),
                toolTipStrings
        );
        // The tooltip renderer is created above, before this call, because updateValues uses it
        // without a null check.
        super.func_73866_w_();
        // Runs after the base init because the bar position comes from field_147003_i and
        // field_147009_r, the screen's left and top offsets, which that init sets.
        buildProgressBar();
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Рендерим GUI
        super.func_146976_a(partialTicks, mouseX, mouseY);
        // Рендерим бар
        progressBar.renderBarWithTexture(
                field_146297_k,
                11,
                157,
                field_147003_i + 11,
                field_147009_r + 53,
                195,
                5,
                0
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Drawn after the whole screen so the bar tooltip appears above everything else.
        progressBar.renderToolTip(field_146297_k, mouseX, mouseY, "#00dced"); // для бара
    }

    @Override
    public void drawToolTip(int mouseX, int mouseY, float partialTicks) {
        super.drawToolTip(mouseX, mouseY, partialTicks);
        // The hover square sits at field_147003_i - 18, so it is 18 pixels left of the panel and
        // level with its top edge.
        tooltipRenderer.renderSquareWithTooltip(
                field_147003_i - 18,
                field_147009_r,
                18,
                18,
                202,
                0,
                mouseX,
                mouseY
        );
    }

    @SideOnly(Side.CLIENT)
    private void buildProgressBar() {
        progressBar.changePosition(field_147003_i + 11, field_147009_r + 53, 0);
        progressBar.changeBound(194, 5);
        progressBar.changeTextureBar(texture);
        // The bar starts empty, and the first updateValues call fills it from the tile's storage.
        progressBar.setValue(0);
        // The maximum is read only here, so a change in the tile's capacity shows only after the
        // screen is initialised again.
        progressBar.setMaxValue(getTileEntity().getMaxStorage());
    }

    @SideOnly(Side.CLIENT)
    private void updateValues(){
        tooltipRenderer.setInfo(toolTipInfo());
        progressBar.setValue(getTileEntity().getStorage());
        // The second tooltip line reads stored / maximum, and both figures are read back from the
        // bar so the text matches what is drawn.
        progressBar.changeToolTip(
                MetaLangEnum.GUI_Q_GEN_ENERGY_STORAGE_STRING.getString(),
                String.format(
                        "%s / %s",
                        Utils.compressNumber(progressBar.getValue(), ""),
                        Utils.compressNumber(progressBar.getMaxValue(), "")
                )
        );
    }

    private List<String> toolTipInfo(){
        // Each line is a localized format string filled with one compressed figure from the tile,
        // and a new list is built on every call.
        return Arrays.asList(
                String.format(
                        MetaLangEnum.GUI_Q_GEN_ENERGY_MAX_ENERGY_OUT_STRING.getString(),
                        Utils.compressNumber(getTileEntity().getEnergyOut(), "")
                ),
                String.format(
                        MetaLangEnum.GUI_Q_GEN_ENERGY_MAX_GENERATION_STRING.getString(),
                        Utils.compressNumber(getTileEntity().getGeneratingEnergy(), "")
                ),
                String.format(
                        MetaLangEnum.GUI_Q_GEN_ENERGY_MAX_STORAGE_STRING.getString(),
                        Utils.compressNumber(getTileEntity().getMaxStorage(), "")
                )
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void updateValuesEvent()
    {
        super.updateValuesEvent();
        updateValues();
    }

}
