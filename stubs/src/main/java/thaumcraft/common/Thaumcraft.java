// Stand-in for Thaumcraft 4's mod class thaumcraft.common.Thaumcraft: its instance, its proxy and the warp helper.
package thaumcraft.common;

import net.minecraft.entity.player.EntityPlayer;

import thaumcraft.client.lib.RenderEventHandler;

public class Thaumcraft {
    public static final Thaumcraft instance = new Thaumcraft();
    public static final CommonProxy proxy = new CommonProxy();

    public final RenderEventHandler renderEventHandler = new RenderEventHandler();

    /** Adds (or, with a negative amount, removes) temporary or permanent warp of a player. */
    public static void addWarpToPlayer(EntityPlayer player, int amount, boolean temporary) {
        String name = player.func_70005_c_();
        if (temporary) proxy.playerKnowledge.addWarpTemp(name, amount);
        else proxy.playerKnowledge.addWarpPerm(name, amount);
    }
}
