/*
 * Makes container screens honour slots that implement ICustomSlotSize, so both the hover highlight
 * drawn in drawScreen and the mouse hit test use the slot's own width and height instead of a
 * fixed 16 pixels. Slots without the interface keep the original values.
 */
package su.ixneren.ar1ls.metalocker.mixins.early.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import su.ixneren.ar1ls.metalocker.api.interfaces.ICustomSlotSize;

@Mixin(GuiContainer.class)
public abstract class MixinGuiContainer extends GuiScreen {

    @Shadow
    public Slot field_147006_u;

    /**
     * Only the right and bottom edges of the gradient call change: if field_147006_u implements
     * ICustomSlotSize they become its position plus its size (x 8 and getXSize 32 give right 40),
     * otherwise the values drawScreen passed stay.
     */
    @Redirect(method = "drawScreen", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/inventory/GuiContainer;drawGradientRect(IIIIII)V"))
    public void onDrawScreen(GuiContainer instance, int xPos, int yPos, int right, int bottom, int color1, int color2) {

        this.func_73733_a(
                xPos,
                yPos,
                field_147006_u instanceof ICustomSlotSize ? field_147006_u.field_75223_e + ((ICustomSlotSize) field_147006_u).getXSize() : right,
                field_147006_u instanceof ICustomSlotSize ? field_147006_u.field_75221_f + ((ICustomSlotSize) field_147006_u).getYSize() : bottom,
                color1,
                color2
        );
    }

    @Overwrite
    public boolean func_146981_a(Slot slot, int x, int y) {
        return this.func_146978_c(
                slot.field_75223_e,
                slot.field_75221_f,
                slot instanceof ICustomSlotSize ? ((ICustomSlotSize) slot).getXSize() : 16,
                slot instanceof ICustomSlotSize ? ((ICustomSlotSize) slot).getYSize() : 16,
                x,
                y
        );
    }

    @Shadow
    protected abstract boolean func_146978_c(int left, int top, int width, int height, int mouseX, int mouseY);
}
