/*
 * Stores one boolean in a compound tag under a fixed key and reads it back through the setter, so
 * implementers only supply the getter and setter.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.multipart;

import net.minecraft.nbt.NBTTagCompound;

public interface IHaveInventoryAccessBlock {

    public static final String TAG_CAN_ACCESS_INVENTORY = "canAccessInventory";

    boolean isCanAccessInventory();

    void setCanAccessInventory(boolean canAccessInventory);

    default void writeToNBTAccessInventory(NBTTagCompound nbtTagCompound) {
        nbtTagCompound.func_74757_a(TAG_CAN_ACCESS_INVENTORY, isCanAccessInventory());
    }

    default void readFromNBTAccessInventory(NBTTagCompound nbtTagCompound) {
        // A missing key reads as false.
        setCanAccessInventory(nbtTagCompound.func_74767_n(TAG_CAN_ACCESS_INVENTORY));
    }


}
