/*
 * Registers PacketSendUpdateCondition with the networking library under the mod id "metalocker".
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketSendUpdateConditionProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSendUpdateCondition.class;
    }

    @Override
    public String modid() {
        // This string has to match the mod id used for the other packets of this mod.
        return "metalocker";
    }
}
