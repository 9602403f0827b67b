// Stand-in for ElegantNetworking's channel registry and transport: providers and serializers come from
// META-INF/services (as the library finds them); a packet is written by its serializer, read back and
// handled in this process, on the server for the sending client's player, or on the client for its player.
package hohserg.elegant.networking.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public final class Network {
    private static Map<Class<?>, String> channels;
    private static Map<Class<?>, ISerializerBase<IByteBufSerializable>> serializers;
    /** Every packet delivered, in order, as read back on the receiving side. */
    public static final List<IByteBufSerializable> delivered = new ArrayList<>();

    private Network() {
    }

    /** Registers every packet named by a provider, with the serializer marked for it. */
    @SuppressWarnings("unchecked")
    public static synchronized Map<Class<?>, String> registry() {
        if (channels == null) {
            channels = new LinkedHashMap<>();
            serializers = new LinkedHashMap<>();
            for (IPacketProvider provider : ServiceLoader.load(IPacketProvider.class)) {
                channels.put(provider.getPacketClass(), provider.modid());
            }
            for (ISerializerBase serializer : ServiceLoader.load(ISerializerBase.class)) {
                SerializerMark mark = serializer.getClass().getAnnotation(SerializerMark.class);
                if (mark != null) serializers.put(mark.packetClass(), serializer);
            }
            for (Class<?> packet : channels.keySet()) {
                if (!serializers.containsKey(packet)) throw new IllegalStateException("No serializer for packet " + packet.getName());
            }
        }
        return channels;
    }

    private static IByteBufSerializable transfer(IByteBufSerializable packet) {
        registry();
        ISerializerBase<IByteBufSerializable> serializer = serializers.get(packet.getClass());
        if (serializer == null || !channels.containsKey(packet.getClass())) {
            throw new IllegalStateException("Packet not registered: " + packet.getClass().getName());
        }
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(packet, buf);
        IByteBufSerializable read = serializer.unserialize(buf);
        if (buf.isReadable()) throw new IllegalStateException("Unread bytes after " + packet.getClass().getName());
        delivered.add(read);
        return read;
    }

    /**
     * This hands the packet to its handler at once, for the integrated server's player with the
     * local player's name. With no local player, no integrated server or no such player, it does
     * nothing, whereas the library sends over the client's connection.
     */
    public static void sendToServer(ClientToServerPacket packet) {
        Minecraft mc = Minecraft.func_71410_x();
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (mc.field_71439_g == null || server == null) return;
        EntityPlayerMP sender = server.func_71203_ab().func_152612_a(mc.field_71439_g.func_70005_c_());
        if (sender == null) return;
        ((ClientToServerPacket) transfer(packet)).onReceive(sender);
    }

    /**
     * Only the local client's own player (matched by name) gets the packet, and any other player
     * is skipped silently; the library sends to that player's connection instead.
     */
    public static void sendToPlayer(ServerToClientPacket packet, EntityPlayerMP player) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || !mc.field_71439_g.func_70005_c_().equals(player.func_70005_c_())) return;
        ((ServerToClientPacket) transfer(packet)).onReceive(mc);
    }

    public static void sendToAllAround(ServerToClientPacket packet, World world, double x, double y, double z, double range) {
        for (Object o : new ArrayList<Object>(world.field_73010_i)) {
            if (o instanceof EntityPlayerMP && ((EntityPlayerMP) o).func_70092_e(x, y, z) <= range * range) sendToPlayer(packet, (EntityPlayerMP) o);
        }
    }
}
