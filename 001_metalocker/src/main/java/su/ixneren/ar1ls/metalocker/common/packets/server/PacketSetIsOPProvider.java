/*
 * Registers PacketSetIsOP with the networking library under the mod id "metalocker".
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketSetIsOPProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSetIsOP.class;
    }

    @Override
    public String modid() {
        // Must match the mod id used by the other packets of this mod.
        return "metalocker";
    }
}
