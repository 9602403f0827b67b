package su.ixneren.ar1ls.tcaddon.mixins.early.minecraft;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.ar1ls.tcaddon.interfaces.mixin.IAddSlotToContainer;

/**
 * Lets code outside a container add a slot to it through the protected addSlotToContainer.
 */
@Mixin(value = Container.class, remap = false)
public abstract class MixinContainer implements IAddSlotToContainer {

    /**
     * With remap off, the shadow carries the name func_75146_a as written. The class comment calls
     * it addSlotToContainer.
     */
    @Shadow
    protected abstract Slot func_75146_a(Slot slot);

    @Override
    public void metaMods$addSlotToContainer(Slot slot) {
        // The slot it returns is dropped.
        func_75146_a(slot);
    }
}
