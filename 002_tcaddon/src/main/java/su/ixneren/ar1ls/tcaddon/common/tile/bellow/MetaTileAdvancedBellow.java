package su.ixneren.ar1ls.tcaddon.common.tile.bellow;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityWithoutInventory;
import su.ixneren.lib.reflection.annotation.RegisterTile;

/**
 * Advanced bellows: a furnace it blows into counts it as several plain bellows
 * (MetaAdvancedTC.BellowSettings).
 */
@RegisterTile(name = "metaTileAdvancedBellow")
public class MetaTileAdvancedBellow extends MetaTCTileEntityWithoutInventory {

    private static final String NBT_TAG_ORIENTATION = "orientation";

    /**
     * The ForgeDirection ordinal the bellows blows towards.
     */
    public byte orientation = 0;

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        orientation = nbt.func_74771_c(NBT_TAG_ORIENTATION);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        nbt.func_74774_a(NBT_TAG_ORIENTATION, orientation);
    }
}
