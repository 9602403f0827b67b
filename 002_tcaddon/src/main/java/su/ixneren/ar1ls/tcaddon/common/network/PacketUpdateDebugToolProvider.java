/*
 * Tells the networking library that this provider stands for the packet class
 * PacketUpdateDebugTool and that the packet belongs to the mod id "metathaumcraft".
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketUpdateDebugToolProvider
		implements IPacketProvider {
	public Class<? extends IByteBufSerializable> getPacketClass() {
		return PacketUpdateDebugTool.class;
	}

	public String modid() {
		return "metathaumcraft";
	}
}
