/*
 * Shows the magic transformer tile's stored mana, stored blood fluid and up to three aspects as
 * Bar components, and draws a crafting progress arrow. func_73866_w_ builds and positions the bars
 * relative to field_147003_i and field_147009_r. updateValuesEvent then refreshes their values and
 * tooltips through updateValues. func_146976_a draws the background, bars and arrow, and
 * func_73863_a adds the bar tooltips on top. When an infinity upgrade sits in the mana, blood or
 * vis slot, the matching bars show full. The recipe rectangle and output ID serve IGuiRecipe.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.magicTransformer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGui;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.Bar;
import su.ixneren.ar1ls.tcaddon.common.container.magicTransformer.MetaContainerMagicTransformer;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.magicTransformer.MetaInfinityUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.Rectangle;
import su.ixneren.ar1ls.tcaddon.common.tile.magicTransformer.MetaTileMagicTransformer;
import su.ixneren.ar1ls.tcaddon.interfaces.IGuiRecipe;

import thaumcraft.api.aspects.Aspect;

public class GuiMagicTransformer extends MetaTCBaseGui<MetaTileMagicTransformer> implements IGuiRecipe {

    /**
     * Recipe hotspot, assigned only in func_73866_w_, so getRectangleRecipe returns null before
     * that runs.
     */
    private Rectangle rect;
    public static final String texture = "textures/gui/magicTransformer.png";
    private final MetaTileMagicTransformer metaTileMagicTransformer;
    private final Bar manaComponent = new Bar();
    private final Bar bloodBarComponent = new Bar();
    /**
     * Holds the vis bars; buildVisValues clears it before adding, so repeated initialisation keeps
     * exactly three.
     */
    List<Bar> visBarComponent = new ArrayList<>();

    public GuiMagicTransformer(InventoryPlayer inventory, MetaTileMagicTransformer metaTileMagicTransformer) {
        super(inventory, metaTileMagicTransformer, new MetaContainerMagicTransformer(inventory, metaTileMagicTransformer), texture, 256, 235);
        this.metaTileMagicTransformer = metaTileMagicTransformer;
        // Repeats the 256x235 size passed to super so both agree.
        field_146999_f = 256;
        field_147000_g = 235;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        buildBloodBarComponent();
        buildManaBarComponent();
        buildVisValues();
        // The 31x28 area starts 3 px left of and above the 25x21 progress arrow drawn at offsets
        // 116,57, so it covers the arrow with a margin.
        rect = new Rectangle(field_147003_i + 113, field_147009_r + 54, 31, 28);
    }

    @SideOnly(Side.CLIENT)
    private void buildManaBarComponent() {
        manaComponent.changePosition(field_147003_i + 45, field_147009_r + 125, 0);
        manaComponent.changeBound(132, 5);
        manaComponent.changeTextureBar(texture);
        // Seeds the bar with the tile's current state; updateValues later overwrites it, possibly
        // with the cap when an upgrade is present.
        manaComponent.setValue(metaTileMagicTransformer.getCurrentlyMana());
        manaComponent.setMaxValue(metaTileMagicTransformer.getManaCap());
    }

    @SideOnly(Side.CLIENT)
    private void buildBloodBarComponent() {
        bloodBarComponent.changePosition(field_147003_i + 45, field_147009_r + 111, 0);
        bloodBarComponent.changeBound(132, 5);
        bloodBarComponent.changeTextureBar(texture);
        bloodBarComponent.setValue(metaTileMagicTransformer.getFluidStorage().getFluidAmount());
        bloodBarComponent.setMaxValue(metaTileMagicTransformer.getFluidStorage().getCapacity());
    }

    @SideOnly(Side.CLIENT)
    private void updateValues() {
        // An infinity upgrade in the mana slot makes the bar report the cap as the current amount,
        // so it reads full regardless of stored mana.
        double currentlyMana = getTileEntity().getUpgradeInSlot(MetaInfinityUpgrade.TYPES.MANA.ordinal())
            ? metaTileMagicTransformer.getManaCap() : metaTileMagicTransformer.getCurrentlyMana();
        double currentlyBlood = getTileEntity().getUpgradeInSlot(MetaInfinityUpgrade.TYPES.BLOOD.ordinal())
            ? metaTileMagicTransformer.getFluidStorage().getCapacity() : metaTileMagicTransformer.getFluidStorage().getFluidAmount();

        manaComponent.setValue(currentlyMana);
        // Tooltip reads "current/cap", with both numbers passed through compressNumber with an
        // empty suffix.
        manaComponent.changeToolTip(String.format("%s/%s",
            Utils.compressNumber(currentlyMana, ""), Utils.compressNumber(metaTileMagicTransformer.getManaCap(), "")));

        bloodBarComponent.setValue(currentlyBlood);
        bloodBarComponent.changeToolTip(String.format("%s/%s",
            Utils.compressNumber(currentlyBlood, ""), Utils.compressNumber(metaTileMagicTransformer.getFluidStorage().getCapacity(), "")));
        // Vis bars refresh last, after mana and blood.
        updateVisValues();
    }

    @SideOnly(Side.CLIENT)
    private void buildVisValues() {
        visBarComponent.clear();

        // Bars are 40 px wide at 46 px steps, giving x offsets 45, 91 and 137; the last one ends
        // at 177, the same right edge as the 132 px mana bar starting at 45.
        IntStream.range(0, 3).forEach(i -> {
            Bar visBarBuildComponent = new Bar();
            visBarBuildComponent.changePosition(field_147003_i + 45 + i * 46, field_147009_r + 97, 0);
            visBarBuildComponent.changeBound(40, 5);
            visBarBuildComponent.changeTextureBar(texture);
            visBarBuildComponent.setMaxValue(metaTileMagicTransformer.getAspectLimit());
            visBarComponent.add(visBarBuildComponent);
        });
    }

    @SideOnly(Side.CLIENT)
    private void updateVisValues() {
        // With the vis upgrade, all three bars are full and show the raw, uncompressed limit over
        // itself in a fixed magenta.
        if (getTileEntity().getUpgradeInSlot(MetaInfinityUpgrade.TYPES.VIS.ordinal())) {
            IntStream.range(0, 3).forEach(i -> {
                visBarComponent.get(i).setValue(metaTileMagicTransformer.getAspectLimit());
                visBarComponent.get(i).changeToolTip(String.format("%s / %s", metaTileMagicTransformer.getAspectLimit(), metaTileMagicTransformer.getAspectLimit()));
                visBarComponent.get(i).setTooltipColor(Utils.getColor("#FF55FF"));
            });
        } else {
            Aspect[] aspects = metaTileMagicTransformer.getAspects().getAspects();

            // A single-element array holding null is treated as no aspects at all: every bar is
            // zeroed and its tooltip reset with the no-argument changeToolTip.
            if (aspects.length == 1 && aspects[0] == null) {
                IntStream.range(0, Math.min(3, visBarComponent.size())).forEach(i -> {
                    visBarComponent.get(i).setValue(0);
                    visBarComponent.get(i).changeToolTip();
                });
            } else {
                // Bar i shows aspect i with its name, amount and color; bars past the end are
                // zeroed. With two aspects, bars 0 and 1 fill and bar 2 is zeroed. Any aspects
                // beyond the third get no bar.
                IntStream.range(0, visBarComponent.size()).forEach(i -> {
                    if (i < aspects.length) {
                        visBarComponent.get(i).setValue(metaTileMagicTransformer.getAspects().getAmount(aspects[i]));
                        visBarComponent.get(i).changeToolTip(aspects[i].getName(),
                            String.format("%s / %s", Utils.compressNumber(metaTileMagicTransformer.getAspects().getAmount(aspects[i]), ""), Utils.compressNumber(metaTileMagicTransformer.getAspectLimit(), "")));
                        visBarComponent.get(i).setTooltipColor(aspects[i].getColor());
                    } else {
                        visBarComponent.get(i).setValue(0);
                        visBarComponent.get(i).changeToolTip();
                    }
                });
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        prepareToDraw();

        int left = (field_146294_l - field_146999_f) / 2;
        int top = (field_146295_m - field_147000_g) / 2;

        drawBackground(left, top);
        // Each bar samples its fill from a different texture row (v 250, 243, 236). It is drawn
        // one pixel right of and below the position given at build time (46,126 against 45,125).
        manaComponent.renderBar(field_146297_k, 0, 250, field_147003_i + 46, field_147009_r + 126, 132, 5);
        bloodBarComponent.renderBar(field_146297_k, 0, 243, field_147003_i + 46, field_147009_r + 112, 132, 5);

        IntStream.range(0, this.visBarComponent.size()).forEach(value -> {
            this.visBarComponent.get(value).renderBar(field_146297_k, 0, 236, field_147003_i + 46 + value * 46, field_147009_r + 98, 40, 5);
        });

        // The progress arrow appears only while the craft object reports all steps passed.
        if (metaTileMagicTransformer.getMagicTransformerCraftObject().allStepPass())
            drawProgressBar();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Super draws first, so the tooltips render over the rest of the screen. The vis bars pass
        // the literal "null" as their color string.
        manaComponent.renderToolTip(field_146297_k, mouseX, mouseY, "#55FFFF");
        bloodBarComponent.renderToolTip(field_146297_k, mouseX, mouseY, "#FF5555");
        this.visBarComponent.forEach(e -> {
            e.renderToolTip(field_146297_k, mouseX, mouseY, "null");
        });
    }

    @SideOnly(Side.CLIENT)
    private void drawProgressBar() {
        TextureUtils.bindTexture(texture);

        int w = 25;
        int h = 21;
        int x = field_147003_i + 116;
        int y = field_147009_r + 57;
        int tx = 145;
        int ty = 235;

        // The width shrinks as the percent grows: at 0.5 the arrow is (int)(25 * 0.5) = 12 px
        // wide, and at 0 it is the full 25.
        func_73729_b(x, y, tx, ty, (int) (w * (1 - getPercent())), h);
    }

    @SideOnly(Side.CLIENT)
    private void prepareToDraw() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        TextureUtils.bindTexture(texture);
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @SideOnly(Side.CLIENT)
    private float getPercent(){
        // The float cast keeps the fraction, so 30 over 60 gives 0.5 instead of truncating to 0.
        return ((float) metaTileMagicTransformer.getMagicTransformerCraftObject().getCraftingTime() / metaTileMagicTransformer.getCacheCraftTime());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Rectangle getRectangleRecipe() {
        return rect;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public String getRecipeOutputID() {
        return "metaBlockMagicTransformer";
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void drawToolTip(int x, int y, List list) {
        drawHoveringText(list, x, y, Minecraft.func_71410_x().field_71466_p);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void updateValuesEvent() {
        // Super updates first, then the bars pick up the tile's latest values.
        super.updateValuesEvent();
        updateValues();
    }
}
