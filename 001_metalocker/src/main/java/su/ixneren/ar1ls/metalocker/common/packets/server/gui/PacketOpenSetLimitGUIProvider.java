/*
 * Tells the networking library, through its two overrides, which packet class it provides and that
 * this packet belongs to the "metalocker" mod id.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server.gui;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketOpenSetLimitGUIProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketOpenSetLimitGUI.class;
    }

    @Override
    public String modid() {
        return "metalocker";
    }
}
