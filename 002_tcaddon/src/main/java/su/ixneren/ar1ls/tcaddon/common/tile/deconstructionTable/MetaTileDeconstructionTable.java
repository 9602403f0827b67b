package su.ixneren.ar1ls.tcaddon.common.tile.deconstructionTable;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.client.gui.deconstructionTable.GuiMetaDeconstructionTable;
import su.ixneren.ar1ls.tcaddon.client.render.deconstructionTable.RenderMetaDeconstructionTableTile;
import su.ixneren.ar1ls.tcaddon.common.container.deconstructionTable.MetaContainerDeconstructionTable;
import su.ixneren.ar1ls.tcaddon.common.container.deconstructionTable.inventory.InventoryDeconstructionTable;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityInventory;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveFacing;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

/**
 * Table with 27 slots for items that have aspects. Items are broken down over breaktime ticks
 * into the aspect buffer, from which players take aspects through the GUI.
 */
@RegisterTile(name = "metaTileDeconstructionTable")
@RegisterGeckoTileRender(renderClass = RenderMetaDeconstructionTableTile.class)
public class MetaTileDeconstructionTable extends MetaTCTileEntityInventory implements ISexGui, IAnimatable, IHaveFacing {

    private static final String NBT_TAG_BREAK_TIME = "breakTime";
    private static final String NBT_TAG_ASPECTS = "Aspects";

    /**
     * Ticks one item takes to break down.
     */
    private static final int BREAK_TIME = 40;

    /**
     * Ticks left of the item being broken down; 0 when none is.
     */
    @Sync2Client(syncType = SyncType.CONTAINER)
    public int breaktime = 0;

    @Sync2Client(syncType = SyncType.CONTAINER)
    public FastAspectList aspectMap = new FastAspectList();

    private final InventoryDeconstructionTable inventory = new InventoryDeconstructionTable(this);
    private final AnimationFactory factory = new AnimationFactory(this);
    private byte facing;

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        Invoke.server(() -> {
            if (field_145850_b.field_72995_K) return;
            // The first stack whose aspects still fit is broken down one item at a time: the count
            // starts when such a stack is there, and when it runs out one item becomes aspects.
            int slot = findBreakableSlot();
            if (slot < 0) {
                breaktime = 0;
            } else if (breaktime == 0) {
                breaktime = BREAK_TIME;
            } else if (--breaktime == 0) {
                AspectList aspects = ThaumcraftApi.getObjectAspects(func_70301_a(slot));
                func_70298_a(slot, 1);
                for (Aspect aspect : aspects.getAspects()) aspectMap.addTo(aspect, aspects.getAmount(aspect));
                func_70296_d();
            }
        });
    }

    /**
     * The first slot holding an item with aspects that all stay within the table's aspect limit
     * once added, or -1.
     */
    private int findBreakableSlot() {
        for (int slot = 0; slot < func_70302_i_(); slot++) {
            AspectList aspects = ThaumcraftApi.getObjectAspects(func_70301_a(slot));
            if (aspects == null || aspects.size() == 0) continue;
            boolean fits = true;
            for (Aspect aspect : aspects.getAspects()) fits &= aspectMap.getDouble(aspect) + aspects.getAmount(aspect) <= MetaAdvancedTC.MetaDeconstructionTable.aspectLimit;
            if (fits) return slot;
        }
        return -1;
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        nbt.func_74768_a(NBT_TAG_BREAK_TIME, breaktime);
        aspectMap.writeToNBT(nbt, NBT_TAG_ASPECTS);
        nbt.func_74774_a(FACING_NBT_TAG, facing);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        breaktime = nbt.func_74762_e(NBT_TAG_BREAK_TIME);
        aspectMap.readFromNBT(nbt, NBT_TAG_ASPECTS);
        facing = nbt.func_74771_c(FACING_NBT_TAG);
    }

    /**
     * The part of the given width that the remaining break time fills: full when breaking has
     * just begun, 0 when it is done.
     */
    public int getBreakTimeScaled(int width) {
        return breaktime * width / BREAK_TIME;
    }

    @Override
    public InventoryDeconstructionTable getInventory() {
        return inventory;
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        return new MetaContainerDeconstructionTable(player.field_71071_by, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getGui(EntityPlayer player) {
        return new GuiMetaDeconstructionTable(player.field_71071_by, this);
    }

    @Override
    public void registerControllers(AnimationData animationData) {

    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public byte getFacing() {
        return facing;
    }

    @Override
    public void setFacing(byte facing) {
        this.facing = facing;
    }
}
