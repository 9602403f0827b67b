// Stand-in for Botania's ManaNetworkEvent: a mana pool joins or leaves the mana network (posted on the Forge bus).
package vazkii.botania.api.mana;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;

import vazkii.botania.common.core.handler.ManaNetworkHandler;

/**
 * Lacks Botania's pool-or-collector type; its helpers post pools only.
 */
public class ManaNetworkEvent extends Event {
    static {
        // Botania's network handler listens from the start; here it comes up with the first event.
        ManaNetworkHandler.instance.getClass();
    }

    public final TileEntity tile;
    public final Action action;

    public ManaNetworkEvent(TileEntity tile, Action action) {
        this.tile = tile;
        this.action = action;
    }

    public static void addPool(TileEntity pool) {
        MinecraftForge.EVENT_BUS.post(new ManaNetworkEvent(pool, Action.ADD));
    }

    public static void removePool(TileEntity pool) {
        MinecraftForge.EVENT_BUS.post(new ManaNetworkEvent(pool, Action.REMOVE));
    }

    public enum Action {
        ADD, REMOVE
    }
}
