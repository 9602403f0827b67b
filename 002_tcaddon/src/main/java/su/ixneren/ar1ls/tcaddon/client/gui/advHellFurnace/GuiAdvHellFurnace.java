/*
 * Client screen for the advanced hell furnace tile, showing two vis bars, a heat bar and a cook
 * progress bar textured from gui_extra_arcane_furnace_elements. func_73866_w_ calls super, then
 * configures every bar and the recipe rectangle from field_147003_i and field_147009_r;
 * func_146976_a draws the bars and func_73863_a their tooltips. Bar values change only in
 * updateValues, run from updateValuesEvent, so the bars keep their built state until that event
 * fires. As an IGuiRecipe it also reports a recipe area, a recipe id and a tooltip hook.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.advHellFurnace;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGui;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.Bar;
import su.ixneren.ar1ls.tcaddon.common.container.advHellFurnace.MetaContainerHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.Rectangle;
import su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace.MetaTileAdvHellFurnace;
import su.ixneren.ar1ls.tcaddon.interfaces.IGuiRecipe;

public class GuiAdvHellFurnace extends MetaTCBaseGui<MetaTileAdvHellFurnace> implements IGuiRecipe
{
    private static final String texture = "textures/gui/gui_extra_arcane_furnace.png";
    private static final String textureElements = "textures/gui/gui_extra_arcane_furnace_elements.png";

    /**
     * Holds exactly two bars after buildVisValues; updateValues fills them from the tile's aspect
     * map with the aspect limit and the count 2.
     */
    private final List<Bar> visBar = new ArrayList<>();
    private final Bar heatBar = new Bar();
    private final Bar progressBar = new Bar();
    private Rectangle rect;

    public GuiAdvHellFurnace(InventoryPlayer inventory, MetaTileAdvHellFurnace tile)
    {
        super(
            inventory,
            tile,
            new MetaContainerHellFurnace(inventory, tile),
            texture,
            204, 256
        );
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        buildVisValues();
        buildHeatBar();
        buildProgressBar();

        // The rectangle uses the progress bar's position and 13x20 bounds, so getRectangleRecipe
        // reports exactly the area that bar covers.
        rect = new Rectangle(field_147003_i + 22, field_147009_r + 74, 13, 20);
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        // Resets the GL colour to opaque white so the bar textures are not tinted by colour state
        // left from earlier drawing.
        GL11.glColor4f(1, 1, 1, 1);

        // Vis Bar
        IntStream.range(0, Math.min(2, visBar.size()))
            .forEach(value -> visBar
                .get(value)
                .renderBarWithTexture(
                    field_146297_k, value * 55, 0,
                    field_147003_i + 42 + value * 61,
                    field_147009_r + 77,
                    55, 5, 0
                )
            );

        // Heat Bar
        heatBar.renderBarWithTexture(field_146297_k, 0, 5, field_147003_i + 42, field_147009_r + 87, 116, 5, 0);
        progressBar.renderBarWithTexture(field_146297_k, 0, 0x0A, field_147003_i + 22, field_147009_r + 74, 13, 20, 2);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        //Vis
        visBar.forEach(bar -> bar.renderToolTip(field_146297_k, mouseX, mouseY, "null"));

        // Heat
        heatBar.renderToolTip(field_146297_k, mouseX, mouseY, "#ff6600");
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    /**
     * Создаёт и настраивает полосы аспектов.
     */
    @SideOnly(Side.CLIENT)
    private void buildVisValues()
    {
        // Cleared first so re-initialising the screen does not stack a second set of bars.
        visBar.clear();

        // Two bars side by side, each 55 wide and spaced 61 apart: i = 0 starts at field_147003_i
        // + 42, i = 1 at field_147003_i + 103, leaving a 6-pixel gap; the draw loop repeats these
        // positions.
        IntStream.range(0, 2)
            .forEach(i -> {
                Bar visBarBuildComponent = new Bar();

                visBarBuildComponent.changePosition(field_147003_i + 42 + i * 61,
                    field_147009_r + 77, 0);

                visBarBuildComponent.changeBound(55, 5);
                visBarBuildComponent.changeTextureBar(textureElements);
                // The maximum is the tile's aspect limit at build time; later updates pass that
                // limit, read again, to Bar.updateVisListBarValues.
                visBarBuildComponent.setMaxValue(getTileEntity().getAspectLimit());

                visBar.add(visBarBuildComponent);
            });
    }

    /**
     * Создаёт и настраивает полосу тепла.
     */
    @SideOnly(Side.CLIENT)
    private void buildHeatBar()
    {
        heatBar.changePosition(field_147003_i + 42, field_147009_r + 87, 0);
        heatBar.changeBound(116, 5);
        heatBar.changeTextureBar(textureElements);
        // Set here so the bar has a maximum before the first update; updateValues rereads it from
        // the tile on every event.
        heatBar.setMaxValue(getTileEntity().getMaxHeat());
    }

    @SideOnly(Side.CLIENT)
    private void buildProgressBar()
    {
        progressBar.changePosition(field_147003_i + 22, field_147009_r + 74, 0);
        progressBar.changeBound(13, 20);
        progressBar.changeTextureBar(textureElements);
        progressBar.setMaxValue(getTileEntity().getFurnaceMaxCookTime());
    }

    /**
     * Обновляет значения полос на основе текущего состояния объекта.
     */
    @SideOnly(Side.CLIENT)
    private void updateValues()
    {
        Bar.updateVisListBarValues(getTileEntity().getAspectMap(), getTileEntity().getAspectLimit(), visBar, 2);

        // The heat bar's value is the tile's speedy time, bounded by its maximum heat.
        heatBar.setValue(getTileEntity().getSpeedyTime());
        heatBar.setMaxValue(getTileEntity().getMaxHeat());

        // Both numbers are truncated to int for the tooltip, so a value of 37.8 with a maximum of
        // 100 shows as 37 / 100.
        heatBar.changeToolTip(
            MetaLangEnum.GUI_ADV_HELL_FURNACE_HEAT_STRING.getString(),
            String.format("%s / %s", (int) heatBar.getValue(), (int) heatBar.getMaxValue())
        );

        // The progress maximum is refreshed on every event as well as at build, since the tile's
        // max cook time is read anew each time.
        progressBar.setValue(getTileEntity().getFurnaceCookTime());
        progressBar.setMaxValue(getTileEntity().getFurnaceMaxCookTime());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Rectangle getRectangleRecipe()
    {
        return rect;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public String getRecipeOutputID()
    {
        return "smelting";
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void drawToolTip(int x, int y, List list)
    {
        // Draws the supplied lines at the given point with the font of the current client
        // instance.
        drawHoveringText(list, x, y, Minecraft.func_71410_x().field_71466_p);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void updateValuesEvent()
    {
        super.updateValuesEvent();

        // Base updates run first, then this screen's bar values and heat tooltip are refreshed.
        updateValues();
    }
}
