/*
 * Checks both launch sides. Started in this process as a client, the mod must have its client
 * proxy, gui handler, registered event handler, 13 network registrations and a repository in
 * place. Started as a server in a separate JVM on the same classpath, it must exit with 0 and
 * print its mod line, gui handler line and a packet line.
 */
package su.ixneren.ar1ls.metalocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.MinecraftForge;

import su.ixneren.ar1ls.metalocker.client.events.ClientEventHandler;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.handler.GuiHandlerLocker;
import su.ixneren.ar1ls.metalocker.proxy.ClientProxy;

class StartTest {

    @Test
    void clientStartPutsEveryPartInPlace() {
        Launch.start(Side.CLIENT);
        assertInstanceOf(ClientProxy.class, MetaLocker.proxy);
        assertInstanceOf(GuiHandlerLocker.class, NetworkRegistry.INSTANCE.getGuiHandler(MetaLocker.INSTANCE));
        assertTrue(MinecraftForge.EVENT_BUS.getRegistered().contains(ClientEventHandler.INSTANCE));
        assertEquals(13, Network.registry().size());
        assertNotNull(LimitsRepository.getInstance());
    }

    @Test
    void serverStartPrintsTheModAndExits() throws IOException, InterruptedException {
        // A child process runs the server start in a fresh JVM, apart from the client state left
        // in this one. redirectErrorStream merges stderr into the one stream read below.
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), Launch.class.getName(), "server")
                .redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot block the child. The output is
        // also each assertion's failure message.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), out);
        assertTrue(out.contains("Mod: metalocker (MetaLocker 1.0.0)"), out);
        assertTrue(out.contains("GuiHandler: " + GuiHandlerLocker.class.getName()), out);
        assertTrue(out.contains("Packet: metalocker " + "su.ixneren.ar1ls.metalocker.common.packets.server.PacketSetIsOP"), out);
    }
}
