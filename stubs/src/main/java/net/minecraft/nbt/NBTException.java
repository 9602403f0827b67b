// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTException.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message) {
        super(message);
    }
}
