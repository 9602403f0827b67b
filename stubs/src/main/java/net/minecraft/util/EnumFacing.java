// Stand-in for Minecraft 1.7.10's net.minecraft.util.EnumFacing: the six directions by index.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % 6)];
    }
}
