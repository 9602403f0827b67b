/*
 * Saves and loads one boolean output flag in a compound tag under a fixed key, through the
 * implementer's getter and setter.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.multipart.ic;

import net.minecraft.nbt.NBTTagCompound;

public interface IOutputEnergy{
    public static final String TAG_CAN_OUTPUT = "canOutputEnergy";

    boolean isCanOutPutEnergy();

    void setCanOutPutEnergy(boolean canOutPutEnergy);

    default void writeToNBTOutputEnergy(NBTTagCompound nbtTagCompound) {
        nbtTagCompound.func_74757_a(TAG_CAN_OUTPUT, isCanOutPutEnergy());
    }

    default void readFromNBTOutputEnergy(NBTTagCompound nbtTagCompound) {
        // An absent key loads as false.
        setCanOutPutEnergy(nbtTagCompound.func_74767_n(TAG_CAN_OUTPUT));
    }
}
