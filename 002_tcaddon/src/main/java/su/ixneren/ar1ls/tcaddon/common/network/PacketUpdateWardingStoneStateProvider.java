/*
 * Tells the networking library that this provider stands for the packet class
 * PacketUpdateWardingStoneState and that the packet belongs to the mod id "metathaumcraft".
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketUpdateWardingStoneStateProvider
		implements IPacketProvider {
	public Class<? extends IByteBufSerializable> getPacketClass() {
		return PacketUpdateWardingStoneState.class;
	}

	public String modid() {
		return "metathaumcraft";
	}
}
