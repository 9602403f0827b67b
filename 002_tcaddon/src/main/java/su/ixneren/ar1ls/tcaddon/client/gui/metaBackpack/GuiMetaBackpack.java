/*
 * Shows a backpack item's inventory through a MetaBackpackContainer built for that stack. The
 * screen size comes from the backpack object. Each tick it closes the screen once the container
 * reports that the opened item is no longer held. Each mouse wheel event scrolls the container's
 * slots by one step.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.metaBackpack;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaBasicInventory;
import su.ixneren.ar1ls.tcaddon.common.container.metaBackPack.MetaBackpackContainer;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpackService;
import su.ixneren.ar1ls.tcaddon.common.objects.backpack.MetaBackpackObject;
import su.ixneren.ar1ls.tcaddon.interfaces.nei.IDisableScrollMove;

public class GuiMetaBackpack extends GuiContainer implements IDisableScrollMove {

    private static final ResourceLocation texture = new ResourceLocation("metathaumcraft", "textures/gui/chest.png");
    private final IInventory playerInventory;
    private final MetaBasicInventory backpackInventory;
    private final ItemStack itemStack;

    public GuiMetaBackpack(InventoryPlayer playerInv, ItemStack itemStack, MetaBackpackObject metaBackpackObject) {
        super(new MetaBackpackContainer(playerInv, itemStack, metaBackpackObject));
        this.playerInventory = playerInv;
        this.backpackInventory = MetaBackpackService.getInventory(itemStack);
        // The screen size comes from the backpack object. The background blits the texture from
        // 0,0 at exactly this size, so the texture must cover it.
        this.field_147000_g = metaBackpackObject.getGuiSizeY();
        this.field_146999_f = metaBackpackObject.getGuiSizeX();
        this.itemStack = itemStack;
    }

    /**
     * Left empty, so no foreground text or labels are drawn.
     */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(texture);
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        MetaBackpackContainer container = (MetaBackpackContainer) this.field_147002_h;
        // Closes the screen whenever the container's isOpenedItemNotHeld check returns true for the
        // player, checked on every screen tick.
        if (container.isOpenedItemNotHeld(this.field_146297_k.field_71439_g))
            this.field_146297_k.field_71439_g.func_71053_j();
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int delta = Mouse.getEventDWheel();
        if (delta != 0) {
            MetaBackpackContainer container = (MetaBackpackContainer) this.field_147002_h;
            // Only the sign of the wheel delta matters: scrolling up (positive) moves -1 and
            // scrolling down moves +1, one step per input event regardless of how far the wheel
            // turned.
            container.scrollSlots(delta > 0 ? -1 : 1);
        }
    }
}
