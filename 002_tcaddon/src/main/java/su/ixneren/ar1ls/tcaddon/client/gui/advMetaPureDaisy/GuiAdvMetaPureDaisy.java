/*
 * Client screen for the advanced Pure Daisy tile. It draws the base panel with a centred title and
 * an enlarged flower item near the panel's top-left. As an IGuiRecipe it exposes an 18x18 hotspot
 * and a fixed recipe ID, and the base class forwards hover and click events to it.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.advMetaPureDaisy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGui;
import su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy.MetaContainerAdvPureDaisy;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.Rectangle;
import su.ixneren.ar1ls.tcaddon.common.tile.pureDaisy.MetaTileAdvPureDaisy;
import su.ixneren.ar1ls.tcaddon.interfaces.IGuiRecipe;

import vazkii.botania.common.block.ModBlocks;

public class GuiAdvMetaPureDaisy extends MetaTCBaseGui<MetaTileAdvPureDaisy> implements IGuiRecipe {
    /**
     * A special-flower stack tagged as the pure daisy, built once per screen and reused on every
     * frame.
     */
    private final ItemStack drawFlower = buildItemStack("puredaisy");
    private final String name = MetaLangEnum.PURE_DAISY_NAME.getString();
    /**
     * Stays null until func_73866_w_ runs, so getRectangleRecipe returns null before the screen is
     * initialised.
     */
    private Rectangle rect;

    public GuiAdvMetaPureDaisy(
        InventoryPlayer inventory,
        MetaTileAdvPureDaisy metaTile
    ) {
        super(
            inventory,
            metaTile,
            new MetaContainerAdvPureDaisy(inventory, metaTile),
            "textures/gui/mechanical_daisy.png",
            175,
            165
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_73866_w_() {
        super.func_73866_w_();

        // Rebuilt on each init so the hotspot follows the panel when it is re-centred, 115 right
        // and 36 down from the panel's corner.
        rect = new Rectangle(field_147003_i + 115, field_147009_r + 36,18,18);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
        drawGuiName(name,0, -5, Integer.MIN_VALUE);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;

        // At scale 3.5 with x = 100, the helper draws at (int)(100 / 3.5) + 4 = 32 in scaled
        // units, which is 112 on screen.
        renderItemIntoGUI(drawFlower, x, y,3.5F);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @SideOnly(Side.CLIENT)
    private ItemStack buildItemStack(
        String flowerType
    ) {
        ItemStack itemStack = new ItemStack(ModBlocks.specialFlower);
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        // The flower kind is chosen only by this "type" string tag on the special-flower stack.
        nbtTagCompound.func_74778_a("type", flowerType);
        itemStack.func_77982_d(nbtTagCompound);

        return itemStack;

    }

    @Override
    @SideOnly(Side.CLIENT)
    public Rectangle getRectangleRecipe() {
        return rect;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getRecipeOutputID() {
        return "botania.pureDaisy";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void drawToolTip(int x, int y, List list) {
        // This List overload differs from the base class's drawToolTip(int, int, float), so the
        // base's per-frame tooltip pass does not call it.
        this.drawHoveringText(list,x,y, Minecraft.func_71410_x().field_71466_p);
    }
}
