/*
 * A server-to-client packet with no fields. On the client, it clears
 * CommonEventHandler.needBoolingThisClient and sets two fields of the Minecraft settings object:
 * field_74334_X to 80.0f and field_74338_d to false.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import su.ixneren.ar1ls.tcaddon.common.event.CommonEventHandler;

@ElegantPacket
public final class S2CBoolingDisable
        implements ServerToClientPacket {
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // Undoes the flag that S2CBoolingEnable sets to true.
        CommonEventHandler.needBoolingThisClient = false;
        Minecraft.func_71410_x().field_71474_y.field_74334_X = 80.0f;
        Minecraft.func_71410_x().field_71474_y.field_74338_d = false;
    }

    /**
     * The packet has no state, so any two instances are equal. hashCode returns the constant 1 to
     * stay consistent with this.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof S2CBoolingDisable)) return false;
        return true;
    }

    public int hashCode() {
        return 1;
    }

    public String toString() {
        return "S2CBoolingDisable()";
    }
}
