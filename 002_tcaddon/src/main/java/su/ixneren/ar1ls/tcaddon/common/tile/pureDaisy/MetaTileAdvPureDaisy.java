/*
 * Converts blocks in its resource slots by Botania pure daisy recipes, working on all slots in
 * parallel. It exposes its inventory through the inventory and sided-inventory calls, most of
 * which delegate to InventoryAdvPureDaisy. Per-slot progress lives in workingTicks, which the
 * server update advances, the extraction rule reads to let finished output out, and NBT saves and
 * restores. The class also supplies the container and GUI for players and a GeckoLib animation
 * factory.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.pureDaisy;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidContainerRegistry;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.client.gui.advMetaPureDaisy.GuiAdvMetaPureDaisy;
import su.ixneren.ar1ls.tcaddon.client.render.pureDaisy.RenderGeckoPureDaisyTile;
import su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy.MetaContainerAdvPureDaisy;
import su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy.inventory.InventoryAdvPureDaisy;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;

import vazkii.botania.api.recipe.RecipePureDaisy;

@RegisterTile(name = "advPureDaisy")
@RegisterGeckoTileRender(renderClass = RenderGeckoPureDaisyTile.class)
public class MetaTileAdvPureDaisy extends MetaTCTileEntity implements ISexGui, IAnimatable {
    private final AnimationFactory factory = new AnimationFactory(this);
    private static final String NBT_TAG_WORK_TICKS = "workTicks";
    private final InventoryAdvPureDaisy inventoryAdvPureDaisy;
    /**
     * Progress per slot, indexed by slot number. It is zero or more while working and -1 once the
     * slot holds finished output.
     */
    private int[] workingTicks = new int[8];
    /**
     * Counts down one per tick, and the conversion pass runs when it reaches zero.
     */
    private int ticksToNextUpdate = MetaAdvancedTC.MetaAdvPureDaisy.tickRate;
    private static final int TIME_PER_BLOCK = 150;

    public MetaTileAdvPureDaisy() {
        inventoryAdvPureDaisy = new InventoryAdvPureDaisy(this);
    }

    /**
     * Botania's pure daisy spends 150 of its ticks on each block; this one works on every slot at
     * once, craftSpeedMultiple of them per tick, counted every tickRate ticks. A finished slot holds
     * its recipe's output block (as many as the inputs were, an emptied container going to the
     * bucket slot) and a negative counter, which lets the output out; a new input starts again.
     */
    @Override
    public void func_145845_h() {
        super.func_145845_h();

        Invoke.server(() -> {
            if (field_145850_b.field_72995_K || --ticksToNextUpdate > 0) return;
            ticksToNextUpdate = MetaAdvancedTC.MetaAdvPureDaisy.tickRate;
            for (int slot : InventoryAdvPureDaisy.getRESOURCE_SLOT()) {
                final ItemStack stack = func_70301_a(slot);
                final RecipePureDaisy recipe = getRecipe(stack);
                if (recipe == null) continue;
                // Math.max(0, ...) restarts a finished slot's -1 from zero when a new input
                // arrives. For example, tickRate 20 and craftSpeedMultiple 2 add 40 per pass, so a
                // slot passes 150 on its fourth pass (160), 80 ticks after it started.
                workingTicks[slot] = Math.max(0, workingTicks[slot]) + MetaAdvancedTC.MetaAdvPureDaisy.tickRate * MetaAdvancedTC.MetaAdvPureDaisy.craftSpeedMultiple;
                if (workingTicks[slot] < TIME_PER_BLOCK) continue;

                // For a fluid container, the emptied container is handed back with its count set
                // to the input's. If the bucket slot cannot take it, the slot is left unconverted
                // with its counter still at or above 150, so the next pass tries again.
                final ItemStack container = FluidContainerRegistry.drainFluidContainer(stack);
                if (container != null) {
                    container.field_77994_a = stack.field_77994_a;
                    if (!getInventoryAdvPureDaisy().addItemStackToSlot(InventoryAdvPureDaisy.getBUCKET_SLOT()[0], container)) continue;
                }
                // The output replaces the input with the same stack size.
                func_70299_a(slot, new ItemStack(recipe.getOutput(), stack.field_77994_a, recipe.getOutputMeta()));
                workingTicks[slot] = -1;
            }
        });
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        getInventoryAdvPureDaisy().readInventory(nbt);

        // A tag without the array starts every slot from zero.
        if (nbt.func_74764_b(NBT_TAG_WORK_TICKS)) {
            workingTicks = nbt.func_74759_k(NBT_TAG_WORK_TICKS);
        } else {
            workingTicks = new int[8];
        }
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        getInventoryAdvPureDaisy().writeInventory(nbt);
        nbt.func_74783_a(NBT_TAG_WORK_TICKS, workingTicks);
    }

    @Override
    public int[] func_94128_d(int side) {
        // The inventory class decides which slots each side sees and what may be inserted.
        return getInventoryAdvPureDaisy().func_94128_d(side);
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return getInventoryAdvPureDaisy().func_102007_a(slot, itemStack, side);
    }

    @Override
    public boolean func_102008_b(int slotId, ItemStack stack, int side) {
        // Slot 8 is always extractable. Slots 0 to 7 give up a stack only when it matches no
        // recipe and its counter is negative, so a raw input or one mid-conversion stays put. Any
        // other slot is refused.
        if (slotId == 8) return true;
        if ((slotId < 0) || (slotId >= workingTicks.length)) return false;
        if (super.getRecipe(stack) == null) return workingTicks[slotId] < 0;
        return false;
    }

    @Override
    public int func_70302_i_() {
        return getInventoryAdvPureDaisy().func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return getInventoryAdvPureDaisy().func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        return getInventoryAdvPureDaisy().func_70298_a(slot, amount);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return getInventoryAdvPureDaisy().func_70304_b(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        getInventoryAdvPureDaisy().func_70299_a(slot, stack);
    }

    @Override
    public String func_145825_b() {
        return getInventoryAdvPureDaisy().func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return getInventoryAdvPureDaisy().func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return getInventoryAdvPureDaisy().func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return getInventoryAdvPureDaisy().func_70300_a(entityPlayer);
    }

    /**
     * Opening and closing the inventory need no action here.
     */
    @Override
    public void func_70295_k_() {

    }

    @Override
    public void func_70305_f() {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return getInventoryAdvPureDaisy().func_94041_b(slot, stack);
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        return new MetaContainerAdvPureDaisy(player.field_71071_by, this);
    }

    @Override
    public GuiContainer getGui(EntityPlayer player) {
        return new GuiAdvMetaPureDaisy(player.field_71071_by, this);
    }

    @Override
    public void registerControllers(AnimationData animationData) {

    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    public InventoryAdvPureDaisy getInventoryAdvPureDaisy() {
        return inventoryAdvPureDaisy;
    }
}
