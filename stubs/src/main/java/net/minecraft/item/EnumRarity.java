// Stand-in for Minecraft 1.7.10's net.minecraft.item.EnumRarity: how rare an item's name shows.
package net.minecraft.item;

public enum EnumRarity {
    common, uncommon, rare, epic
}
