/*
 * A server-to-client packet with no fields that sets CommonEventHandler.needBoolingThisClient to
 * true on the client. S2CBoolingDisable sets the flag back to false.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import su.ixneren.ar1ls.tcaddon.common.event.CommonEventHandler;

@ElegantPacket
public final class S2CBoolingEnable
        implements ServerToClientPacket {
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        CommonEventHandler.needBoolingThisClient = true;
    }

    /**
     * With no fields, any two instances are equal. The constant hashCode of 1 is consistent with
     * that.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof S2CBoolingEnable)) return false;
        return true;
    }

    public int hashCode() {
        return 1;
    }

    public String toString() {
        return "S2CBoolingEnable()";
    }
}
