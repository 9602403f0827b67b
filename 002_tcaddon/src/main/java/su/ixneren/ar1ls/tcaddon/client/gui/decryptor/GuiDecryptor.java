/*
 * Client screen for a decryptor tile that shows its mana, its blood fluid and three vis levels as
 * bars with tooltips, plus a progress arrow while a craft runs. func_73866_w_ places every bar
 * relative to field_147003_i and field_147009_r and builds the three vis bars. updateValuesEvent
 * then refreshes the bar values and tooltips through updateValues and updateVisValues, so those
 * bars must exist first. func_146976_a draws the background, bars and progress, and func_73863_a
 * draws the hover tooltips. An infinity upgrade in the tile's MANA, BLOOD or VIS slot makes the
 * matching bars read full.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.decryptor;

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
import su.ixneren.ar1ls.tcaddon.common.container.decryptor.MetaContainerDecryptor;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.magicTransformer.MetaInfinityUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.Rectangle;
import su.ixneren.ar1ls.tcaddon.common.tile.decryptor.MetaTileDecryptor;
import su.ixneren.ar1ls.tcaddon.interfaces.IGuiRecipe;

import thaumcraft.api.aspects.Aspect;

public class GuiDecryptor extends MetaTCBaseGui<MetaTileDecryptor> implements IGuiRecipe {

    /**
     * Stays null until func_73866_w_ runs; getRectangleRecipe returns it through IGuiRecipe.
     */
    private Rectangle rect;

    public static final String texture = "textures/gui/decryptor.png";

    private final MetaTileDecryptor metaTileDecryptor;
    private final Bar manaComponent = new Bar();
    private final Bar bloodBarComponent = new Bar();

    /**
     * Filled by buildVisValues with exactly three bars. The VIS-upgrade branch of updateVisValues
     * indexes 0 to 2 directly, so the list must already be built.
     */
    List<Bar> visBarComponent = new ArrayList<>();

    public GuiDecryptor(InventoryPlayer inventory, MetaTileDecryptor metaTileDecryptor) {
        // The 256 by 235 size goes to the base class and is written again into field_146999_f and
        // field_147000_g below.
        super(inventory, metaTileDecryptor, new MetaContainerDecryptor(inventory, metaTileDecryptor), texture, 256, 235);

        this.metaTileDecryptor = metaTileDecryptor;
        this.field_146999_f = 256;
        this.field_147000_g = 235;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_73866_w_() {
        super.func_73866_w_();
        buildBloodBarComponent();
        buildManaBarComponent();
        buildVisValues();
        // Area at offset (113, 54), 31 by 28 pixels, which encloses the 25 by 21 progress arrow
        // drawn at (116, 57).
        this.rect = new Rectangle(field_147003_i + 113, field_147009_r + 54, 31, 28);
    }

    @SideOnly(Side.CLIENT)
    private void buildManaBarComponent() {
        // The bars stack upward 14 pixels apart: mana at +125, blood at +111 and vis at +97.
        this.manaComponent.changePosition(field_147003_i + 45, field_147009_r + 125, 0);
        this.manaComponent.changeBound(132, 5);
        this.manaComponent.changeTextureBar(texture);
        // Only a starting value; updateValues overwrites it and the tooltip on each update event.
        this.manaComponent.setValue(metaTileDecryptor.getCurrentlyMana());
        this.manaComponent.setMaxValue(metaTileDecryptor.getManaCap());
    }

    @SideOnly(Side.CLIENT)
    private void buildBloodBarComponent() {
        this.bloodBarComponent.changePosition(field_147003_i + 45, field_147009_r + 111, 0);
        this.bloodBarComponent.changeBound(132, 5);
        this.bloodBarComponent.changeTextureBar(texture);
        this.bloodBarComponent.setValue(metaTileDecryptor.getFluidStorage().getFluidAmount());
        this.bloodBarComponent.setMaxValue(metaTileDecryptor.getFluidStorage().getCapacity());
    }

    @SideOnly(Side.CLIENT)
    private void updateValues(){
        // With the upgrade in the slot at that enum ordinal, the cap is shown as the current
        // value. The bar then reads full and its tooltip reads cap/cap.
        double currentlyMana = getTileEntity().getUpgradeInSlot(MetaInfinityUpgrade.TYPES.MANA.ordinal()) ? metaTileDecryptor.getManaCap() : metaTileDecryptor.getCurrentlyMana();
        double currentlyBlood = getTileEntity().getUpgradeInSlot(MetaInfinityUpgrade.TYPES.BLOOD.ordinal()) ? metaTileDecryptor.getFluidStorage().getCapacity() : metaTileDecryptor.getFluidStorage().getFluidAmount();
        this.manaComponent.setValue(currentlyMana);
        // The tooltip is "current/cap", with both numbers passed through Utils.compressNumber.
        this.manaComponent.changeToolTip(String.format("%s/%s", Utils.compressNumber(currentlyMana, ""), Utils.compressNumber(metaTileDecryptor.getManaCap(), "")));
        this.bloodBarComponent.setValue(currentlyBlood);
        this.bloodBarComponent.changeToolTip(String.format("%s/%s", Utils.compressNumber(currentlyBlood, ""), Utils.compressNumber(metaTileDecryptor.getFluidStorage().getCapacity(), "")));
        updateVisValues();
    }

    @SideOnly(Side.CLIENT)
    private void buildVisValues(){
        // Three vis bars, each 46 pixels to the right of the last: offsets 45, 91 and 137 from the
        // left edge. Cleared first so a second initGui does not append another three.
        visBarComponent.clear();
        // Three vis bars, each 46 pixels right of the previous one.
        IntStream.range(0, 3).forEach(i -> {
            Bar visBarBuildComponent = new Bar();
            visBarBuildComponent.changePosition(field_147003_i + 45 + i * 46, field_147009_r + 97, 0);
            visBarBuildComponent.changeBound(40, 5);
            visBarBuildComponent.changeTextureBar(texture);
            visBarBuildComponent.setMaxValue(metaTileDecryptor.getAspectLimit());
            visBarComponent.add(visBarBuildComponent);
        });
    }

    @SideOnly(Side.CLIENT)
    private void updateVisValues(){
        // With the VIS upgrade, every bar is set to the aspect limit with a fixed pink tooltip,
        // whatever aspects are stored.
        if(getTileEntity().getUpgradeInSlot(MetaInfinityUpgrade.TYPES.VIS.ordinal())){
            IntStream.range(0, 3).forEach(i -> {
                visBarComponent.get(i).setValue(metaTileDecryptor.getAspectLimit());
                visBarComponent.get(i).changeToolTip(String.format("%s / %s", metaTileDecryptor.getAspectLimit(), metaTileDecryptor.getAspectLimit()));
                visBarComponent.get(i).setTooltipColor(Utils.getColor("#FF55FF"));
            });
            return;
        }

        Aspect[] aspects = metaTileDecryptor.getAspects().getAspects();
        // A single null entry is treated as no stored aspects, so all bars are zeroed and their
        // tooltips cleared.
        if(aspects.length == 1 && aspects[0] == null){
            IntStream.range(0, Math.min(3, visBarComponent.size())).forEach(i -> {
                visBarComponent.get(i).setValue(0);
                visBarComponent.get(i).changeToolTip();
            });
            return;
        }
        // Bars follow the order of the getAspects array. For example, with two aspects bars 0 and
        // 1 show them and bar 2 is zeroed; aspects past the third get no bar.
        IntStream.range(0, visBarComponent.size()).forEach(i -> {
          if(i < aspects.length){
              visBarComponent.get(i).setValue(metaTileDecryptor.getAspects().getAmount(aspects[i]));
              visBarComponent.get(i).changeToolTip(aspects[i].getName(), String.format("%s / %s", Utils.compressNumber(metaTileDecryptor.getAspects().getAmount(aspects[i]), ""), Utils.compressNumber(metaTileDecryptor.getAspectLimit(), "")));
              visBarComponent.get(i).setTooltipColor(aspects[i].getColor());
          }else{
              visBarComponent.get(i).setValue(0);
              visBarComponent.get(i).changeToolTip();
          }
        });
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        prepareToDraw();
        // The background corner centres the screen, e.g. (480 - 256) / 2 = 112, while the bars use
        // field_147003_i and field_147009_r.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.drawBackground(x, y);
        // Each bar gets its own pair of fixed values (0,250, 0,243 or 0,236) and is drawn one
        // pixel right of and below where it was placed.
        this.manaComponent.renderBar(this.field_146297_k, 0, 250, this.field_147003_i + 46, this.field_147009_r + 126, 132, 5);
        this.bloodBarComponent.renderBar(this.field_146297_k, 0, 243, this.field_147003_i + 46, this.field_147009_r + 112, 132, 5);
        IntStream.range(0, visBarComponent.size()).forEach(value -> visBarComponent.get(value).renderBar(this.field_146297_k, 0, 236, this.field_147003_i + 46 + value * 46, this.field_147009_r + 98, 40, 5));
        // The arrow appears only while allStepPass reports true.
        if (metaTileDecryptor.getMagicTransformerCraftObject().allStepPass()) drawProgressBar();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.manaComponent.renderToolTip(this.field_146297_k, mouseX, mouseY, "#55FFFF");
        this.bloodBarComponent.renderToolTip(this.field_146297_k, mouseX, mouseY, "#FF5555");
        // Vis bars pass "null" instead of a hex string; updateVisValues sets their colour through
        // setTooltipColor.
        visBarComponent.forEach(bar -> bar.renderToolTip(this.field_146297_k, mouseX, mouseY, "null"));
    }

    @SideOnly(Side.CLIENT)
    private void drawProgressBar() {
        TextureUtils.bindTexture(texture);
        int w = 25;
        int h = 21;
        int x = this.field_147003_i + 116;
        int y = this.field_147009_r + 57;
        int tx = 145;
        int ty = 235;
        // The drawn width is 25 × (1 − percent), truncated. At 0.5 it is 12 pixels and at 0 it is
        // the full 25, so the arrow shrinks as the craft proceeds.
        func_73729_b(x, y, tx, ty, (int) (w * (1.0F - getPercent())), h);
    }

    @SideOnly(Side.CLIENT)
    private void prepareToDraw() {
        // Resets the colour to opaque white and binds this screen's texture before the background
        // is drawn.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        TextureUtils.bindTexture(texture);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @SideOnly(Side.CLIENT)
    private float getPercent() {
        // Casting the first operand makes this float division, e.g. 30 / 120 = 0.25.
        return (float) metaTileDecryptor.getMagicTransformerCraftObject().getCraftingTime() / metaTileDecryptor.getCacheCraftTime();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Rectangle getRectangleRecipe() {
        return this.rect;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getRecipeOutputID() {
        return "metaBlockDecryptor";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void drawToolTip(int x, int y, List list) {
        this.drawHoveringText(list, x, y, Minecraft.func_71410_x().field_71466_p);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void updateValuesEvent() {
        // Base refresh runs first, then this screen's bars and tooltips.
        super.updateValuesEvent();
        updateValues();
    }
}
