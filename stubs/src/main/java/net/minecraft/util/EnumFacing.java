// Stand-in for Minecraft 1.7.10's EnumFacing (the six faces in index order, and getFront).
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, EAST, WEST;

    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % values().length)];
    }
}
