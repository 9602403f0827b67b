// Stand-in for launchwrapper's Launch, the host's start: finds every @Mod class on the classpath, creates it,
// fills its @Mod.Instance and @SidedProxy fields for the side, fires pre-init, init, the IMC messages and
// post-init in Forge's order, and prints what got registered (on the client also the key bindings, the tile and
// item renderers and the block render handlers). A client start also brings up the integrated
// server, as single player does. login() joins a player to the stand-in worlds the way the game would.
// Before the mods it loads the coremods that a manifest on the classpath names under FMLCorePlugin, as FML does.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.Manifest;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.Network;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

/**
 * Unlike launchwrapper's Launch, which builds a LaunchClassLoader and hands off to tweakers, this
 * stub runs on the ordinary class loader and shares only the public blackboard map with it; it
 * also does the work of FML's loader and of a server login.
 */
public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
    private static Side started;
    /** The coremods loaded, in the order found. */
    public static final List<IFMLLoadingPlugin> coreMods = new ArrayList<>();

    public static void main(String[] args) {
        // The real main reads tweaker options; here the only accepted argument is the side, and
        // anything else exits with status 2.
        if (args.length < 1 || !(args[0].equals("server") || args[0].equals("client"))) {
            System.err.println("usage: Launch server|client");
            System.exit(2);
        }
        start(args[0].equals("client") ? Side.CLIENT : Side.SERVER);
        report(System.out);
    }

    /** Starts every mod on the classpath for the side; a second call for the same side does nothing. */
    public static synchronized void start(Side side) {
        if (started != null) {
            if (started != side) throw new IllegalStateException("Already started as " + started);
            return;
        }
        started = side;
        blackboard.put("fml.deobfuscatedEnvironment", true);
        loadCoreMods();
        FMLCommonHandler.instance().setSide(side);
        Items.field_151098_aY.getClass();
        new MinecraftServer();
        if (side == Side.CLIENT) Minecraft.func_71410_x();
        List<ModContainer> mods = new ArrayList<>();
        // FML finds mods in the jars of the mods folder; this scan covers only the classpath and
        // skips the rejected package roots, so a mod class under com or org, for example, is never
        // found.
        try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().rejectPackages("java", "javax", "net.minecraft", "cpw", "org", "com", "io", "it").scan()) {
            for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class.getName())) {
                Class<?> cls = info.loadClass();
                mods.add(construct(cls, side));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // FML orders mods by their declared dependencies; here the order is plain alphabetical by
        // mod id.
        mods.sort((a, b) -> a.getModId().compareTo(b.getModId()));
        fire(mods, new FMLPreInitializationEvent());
        fire(mods, new FMLInitializationEvent());
        for (ModContainer mod : mods) fire(List.of(mod), new FMLInterModComms.IMCEvent(FMLInterModComms.fetch(mod.getModId())));
        fire(mods, new FMLPostInitializationEvent());
        Network.registry();
    }

    private static void loadCoreMods() {
        try {
            for (URL url : Collections.list(Launch.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
                String name;
                try (InputStream in = url.openStream()) {
                    name = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
                }
                if (name == null) continue;
                IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(name).getDeclaredConstructor().newInstance();
                plugin.injectData(new HashMap<>(Map.of("runtimeDeobfuscationEnabled", false)));
                coreMods.add(plugin);
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Side side() {
        return started;
    }

    private static ModContainer construct(Class<?> cls, Side side) throws ReflectiveOperationException {
        Mod mark = cls.getAnnotation(Mod.class);
        Object instance = cls.getDeclaredConstructor().newInstance();
        ModContainer container = new ModContainer(mark, instance);
        Loader.instance().addMod(container);
        for (Field f : cls.getDeclaredFields()) {
            f.setAccessible(true);
            Object target = Modifier.isStatic(f.getModifiers()) ? null : instance;
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(target, instance);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                f.set(target, Class.forName(name).getDeclaredConstructor().newInstance());
            }
        }
        return container;
    }

    private static void fire(List<ModContainer> mods, FMLEvent event) {
        for (ModContainer mod : mods) {
            Loader.instance().setActive(mod);
            // FML also runs non-public @EventHandler methods; getMethods sees only public ones, so
            // a private handler is skipped without any error.
            for (Method m : mod.getMod().getClass().getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(mod.getMod(), event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Mod " + mod.getModId() + " failed in " + event.getClass().getSimpleName(), e.getCause() == null ? e : e.getCause());
                    }
                }
            }
        }
        Loader.instance().setActive(null);
    }

    /** The server's world of a dimension, made (and announced with WorldEvent.Load) on first use. */
    public static World serverWorld(int dimension) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        World world = server.func_71218_a(dimension);
        if (world == null) {
            world = new World("world", dimension, false);
            server.worlds.put(dimension, world);
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        }
        return world;
    }

    /**
     * Joins a player to the server's overworld, as logging in does, and on a client start makes the client's
     * own player and world for the same name; the server then posts PlayerLoggedInEvent.
     */
    public static EntityPlayerMP login(String name) {
        World world = serverWorld(0);
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
        EntityPlayerMP player = new EntityPlayerMP(world, profile);
        player.func_70012_b(0.5, 64, 0.5, 0, 0);
        if (started == Side.CLIENT) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.field_71441_e = new World("world", 0, true);
            mc.field_71439_g = new EntityClientPlayerMP(mc.field_71441_e, profile);
            mc.field_71439_g.func_70012_b(0.5, 64, 0.5, 0, 0);
            mc.field_71451_h = mc.field_71439_g;
            mc.field_71441_e.func_72838_d(mc.field_71439_g);
        }
        MinecraftServer.func_71276_C().func_71203_ab().playerEntityList.add(player);
        world.func_72838_d(player);
        // The player listens to its own inventory, so a server-side change to a stack there reaches the client.
        player.field_71069_bz.func_75132_a(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Prints the mods and what they registered. */
    public static void report(PrintStream out) {
        out.println("Side: " + started);
        for (IFMLLoadingPlugin plugin : coreMods) out.println("CoreMod: " + plugin.getClass().getName() + " transformers " + Arrays.toString(plugin.getASMTransformerClass()));
        for (ModContainer mod : Loader.instance().getModList()) out.println("Mod: " + mod.getModId() + " (" + mod.getName() + " " + mod.getVersion() + ")");
        for (String name : new java.util.TreeSet<>(Block.field_149771_c.func_148742_b())) if (!name.startsWith("minecraft:")) out.println("Block: " + name);
        for (String name : new java.util.TreeSet<>(Item.field_150901_e.func_148742_b())) if (!name.startsWith("minecraft:")) out.println("Item: " + name);
        TileEntity.field_145853_j.forEach((cls, name) -> {
            if (!cls.getName().startsWith("net.minecraft.")) out.println("TileEntity: " + name + " = " + cls.getName());
        });
        NetworkRegistry.INSTANCE.getGuiHandlers().forEach((mod, handler) -> out.println("GuiHandler: " + handler.getClass().getName() + " for " + mod.getClass().getName()));
        for (Object handler : MinecraftForge.EVENT_BUS.getRegistered()) out.println("EventHandler (Forge bus): " + name(handler));
        for (Object handler : FMLCommonHandler.instance().bus().getRegistered()) out.println("EventHandler (FML bus): " + name(handler));
        Network.registry().forEach((packet, channel) -> out.println("Packet: " + channel + " " + packet.getName()));
        if (started == Side.CLIENT) {
            ClientRegistry.keyBindings.forEach(key -> out.println("KeyBinding: " + key.func_151464_g() + " (" + key.func_151466_e() + ")"));
            TileEntityRendererDispatcher.field_147556_a.field_147559_m.forEach((tile, renderer) -> out.println("TileEntityRenderer: " + tile.getName() + " = " + renderer.getClass().getName()));
            MinecraftForgeClient.itemRenderers.forEach((item, renderer) -> out.println("ItemRenderer: " + Item.field_150901_e.func_148750_c(item) + " = " + renderer.getClass().getName()));
            RenderingRegistry.blockRenderers.forEach((id, handler) -> out.println("BlockRenderHandler: " + id + " = " + handler.getClass().getName()));
        }
    }

    private static String name(Object handler) {
        return handler instanceof Class ? ((Class<?>) handler).getName() : handler.getClass().getName();
    }
}
