// Stand-in for Minecraft 1.7.10's net.minecraft.item.EnumAction: what holding "use" on an item does.
package net.minecraft.item;

public enum EnumAction {
    none, eat, drink, block, bow
}
