package su.ixneren.ar1ls.metalocker.common.packets.server.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.List;

import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.ar1ls.metalocker.client.gui.GuiMetaLimitAmount;
import su.ixneren.ar1ls.metalocker.client.gui.GuiMetaLimiter;
import su.ixneren.ar1ls.metalocker.client.gui.base.GuiAbstractMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;

/**
 * The server sends this packet to open the limit amount screen for one item slot on the client.
 */
@Data
@ElegantPacket
public final class PacketOpenSetLimitGUI implements ServerToClientPacket {

    /*
        Этот пакет - отправка требуемых данных для отображения в GUI.
     */

    // Слот предмета, чьи лимиты должны отображаться
    private final int slotId;

    // Лимиты предмета
    private final List<LimitObject> limitObjects;

    /**
     * Runs only on the client. It replaces whatever screen is open with the limit amount screen.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft mc) {
        // При получении данного пакета мы открываем GUI лимитов

        // Открытый экран лимитера передаётся новому GUI как предыдущий
        final GuiMetaLimiter parent =
                (mc.field_71462_r instanceof GuiAbstractMetaLimiter) ? (GuiMetaLimiter) mc.field_71462_r : null;

        // The slot and limit list are passed through as received, so the new screen gets the same
        // list instance the serializer built.
        mc.func_147108_a(new GuiMetaLimitAmount(parent, slotId, limitObjects));
    }
}
