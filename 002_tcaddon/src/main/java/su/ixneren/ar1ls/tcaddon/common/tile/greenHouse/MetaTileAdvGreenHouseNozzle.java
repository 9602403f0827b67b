/*
 * Stands in for the greenhouse on another block of the multiblock, forwarding mana queries and
 * transfers to primaryTile, the MetaTileAdvGreenHouse whose class is passed to the superclass.
 * Every forwarding method first calls checkCondition; when it fails, the method reports no mana,
 * not full and no power, and ignores incoming mana. Sparks cannot attach here and no space is
 * reported, so spark transfers go to the main tile. Sided access to the inventory is offered only
 * while canAccessInventory is set, and that flag is kept in NBT.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.greenHouse;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartTileEntityNozzle;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.multipart.IHaveInventoryAccessBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.metabotania.common.interfaces.IDoubleManaReceiver;

import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.mana.IThrottledPacket;
import vazkii.botania.api.mana.spark.ISparkAttachable;
import vazkii.botania.api.mana.spark.ISparkEntity;

@RegisterTile(name = "advGreenHouseNozzle")
public class MetaTileAdvGreenHouseNozzle extends MetaMultipartTileEntityNozzle<MetaTileAdvGreenHouse> implements
    IManaPool,
    IThrottledPacket,
    ISparkAttachable,
    IDoubleManaReceiver,
    ISexGui,
    IHaveInventoryAccessBlock
{

    @RegisterInstance
    public static MetaTileAdvGreenHouseNozzle instance;

    /**
     * Off by default, so a new nozzle exposes no slots until it is enabled.
     */
    private boolean canAccessInventory = false;

    public MetaTileAdvGreenHouseNozzle() {
        super(MetaTileAdvGreenHouse.class);
    }

    @Override
    public void readCustomNBT(NBTTagCompound cmp) {
        super.readCustomNBT(cmp);

        // Restores canAccessInventory alongside the superclass data, keeping it symmetric with
        // writeCustomNBT.
        readFromNBTAccessInventory(cmp);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound cmp) {
        super.writeCustomNBT(cmp);

        writeToNBTAccessInventory(cmp);
    }

    @Override
    public void receiveMana(double manaInput) {
        if (!checkCondition()) return;
        primaryTile.receiveMana(manaInput);
    }

    @Override
    public double getCurrentlyMana() {
        if (!checkCondition()) return 0;
        // Returns the main tile's int-clamped mana count, not its exact double buffer.
        return primaryTile.getCurrentMana();
    }

    @Override
    public boolean isOutputtingPower() {
        if (!checkCondition()) return false;
        return primaryTile.isOutputtingPower();
    }

    @Override
    public boolean canAttachSpark(ItemStack itemStack) {
        // Always refused, so sparks attach only on the main greenhouse block.
        return false;
    }

    @Override
    public void attachSpark(ISparkEntity sparkEntity) {

    }

    @Override
    public int getAvailableSpaceForMana() {
        // Reports no room, so spark-aware senders offer nothing here, and the greenhouse's own
        // shareMana never reaches this class because of its blacklist.
        return 0;
    }

    @Override
    public ISparkEntity getAttachedSpark() {
        return null;
    }

    @Override
    public boolean areIncomingTranfersDone() {
        if (!checkCondition()) return false;
        return primaryTile.areIncomingTranfersDone();
    }

    @Override
    public boolean isFull() {
        if (!checkCondition()) return false;
        return primaryTile.isFull();
    }

    @Override
    public void recieveMana(int manaInput) {
        if (!checkCondition()) return;
        primaryTile.recieveMana(manaInput);
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        if (!checkCondition()) return false;
        return primaryTile.canRecieveManaFromBursts();
    }

    @Override
    public int getCurrentMana() {
        if (!checkCondition()) return 0;
        return primaryTile.getCurrentMana();
    }

    @Override
    public void markDispatchable() {
        if (!checkCondition()) return;
        primaryTile.markDispatchable();
    }

    @Override
    public int[] func_94128_d(int side) {
        // Returns an empty slot list while access is off, so automation sees no slots on any side.
        return canAccessInventory ? super.func_94128_d(side) : new int[0];
    }

    @Override
    public void setCanAccessInventory(boolean canAccessInventory) {
        this.canAccessInventory = canAccessInventory;
    }

    @Override
    public boolean isCanAccessInventory() {
        return canAccessInventory;
    }

}
