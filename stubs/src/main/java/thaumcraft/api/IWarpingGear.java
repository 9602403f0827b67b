// Stand-in for Thaumcraft 4's thaumcraft.api.IWarpingGear: gear that gives its holder warp.
package thaumcraft.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IWarpingGear {
    int getWarp(ItemStack stack, EntityPlayer player);
}
