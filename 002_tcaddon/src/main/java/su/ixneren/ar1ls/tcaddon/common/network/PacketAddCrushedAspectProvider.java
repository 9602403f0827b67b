/*
 * Links PacketAddCrushedAspect to the "metathaumcraft" mod id for the networking library, which is
 * given this provider by way of @PacketProviderMark.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketAddCrushedAspectProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketAddCrushedAspect.class;
    }

    @Override
    public String modid() {
        return "metathaumcraft";
    }
}
