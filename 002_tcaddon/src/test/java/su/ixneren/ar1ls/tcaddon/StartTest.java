/*
 * Boots the mods and checks that startup registered each annotated part. A client start in this
 * JVM is compared against ClassGraph scans of the mod's annotations, then checked for config files
 * and reloads, wand caps and rods, renderers and integrations. A dedicated server is started as a
 * separate java process, and its printed output is searched for the registrations it must and must
 * not contain.
 */
package su.ixneren.ar1ls.tcaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import codechicken.nei.recipe.GuiRecipeTab;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import mcp.mobius.waila.api.impl.ModuleRegistrar;

import minetweaker.MineTweakerAPI;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;

import thaumcraft.api.wands.WandCap;
import thaumcraft.api.wands.WandRod;

import su.ixneren.ar1ls.tcaddon.common.event.TickHandler;
import su.ixneren.ar1ls.tcaddon.common.item.resource.MetaResourceWand;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaCapObject;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaRodObject;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.config.MetaBackpackConfig;
import su.ixneren.ar1ls.tcaddon.config.MetaCapConfig;
import su.ixneren.ar1ls.tcaddon.config.MetaFlowerConfig;
import su.ixneren.ar1ls.tcaddon.config.MetaRodConfig;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;
import su.ixneren.ar1ls.tcaddon.handler.MetaGUIHandler;
import su.ixneren.ar1ls.tcaddon.handler.MetaItemHandler;
import su.ixneren.ar1ls.tcaddon.proxy.ClientProxy;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterBlockItem;
import su.ixneren.lib.reflection.annotation.RegisterGeckoItemRender;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterGeoItemBlock;
import su.ixneren.lib.reflection.annotation.RegisterItem;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

/** The start of both mods: the client in this JVM (with its integrated server), the dedicated server as a process. */
class StartTest {

    /** The mod's classes that carry the annotation, each with it. */
    private static <A extends Annotation> Map<Class<?>, A> marked(Class<A> annotation) {
        // The LinkedHashMap keeps the scan's order, so checks fail in a repeatable order. When no
        // class carries the annotation the map is empty, and every forEach check over it passes
        // without asserting anything.
        Map<Class<?>, A> marked = new LinkedHashMap<>();
        // Only classes under Main's package are scanned. The ScanResult is closed by the try block
        // once the classes are loaded into the map.
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().acceptPackages(Main.class.getPackage().getName()).scan()) {
            for (ClassInfo info : scan.getClassesWithAnnotation(annotation.getName())) marked.put(info.loadClass(), info.loadClass().getAnnotation(annotation));
        }
        return marked;
    }

    @Test
    void clientStartRegistersEveryPart() throws IOException {
        File config = new File("config", "metathaumcraft");
        // Deleting the config directory first makes the start write every config file from its
        // defaults. Walking in reverse order visits the deepest paths first, so files are deleted
        // before the directories that hold them; File.delete fails on a non-empty directory.
        if (config.exists()) try (Stream<Path> files = Files.walk(config.toPath())) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        Launch.start(Side.CLIENT);

        assertTrue(Loader.isModLoaded("metalocker") && Loader.isModLoaded(Main.MODID));
        assertInstanceOf(ClientProxy.class, Main.proxy);
        assertInstanceOf(MetaGUIHandler.class, NetworkRegistry.INSTANCE.getGuiHandler(Main.instance));
        marked(RegisterItem.class).forEach((cls, mark) -> assertInstanceOf(cls, GameRegistry.findItem(Main.MODID, mark.name())));
        marked(RegisterBlock.class).forEach((cls, mark) -> assertInstanceOf(cls, GameRegistry.findBlock(Main.MODID, mark.name())));
        // For block items the expected class is the one named in the annotation's itemClassName,
        // not the annotated block class.
        marked(RegisterBlockItem.class).forEach((cls, mark) -> assertInstanceOf(mark.itemClassName(), GameRegistry.findItem(Main.MODID, mark.name())));
        marked(RegisterGeoItemBlock.class).forEach((cls, mark) -> assertInstanceOf(cls, Block.func_149634_a(GameRegistry.findItem(Main.MODID, mark.name()))));
        // The tile-to-name map, looked up by the annotated class, must give exactly the
        // annotation's name.
        marked(RegisterTile.class).forEach((cls, mark) -> assertEquals(mark.name(), TileEntity.field_145853_j.get(cls)));
        // Each Zen script class must be among MineTweaker's registered zen classes, with the class
        // name as the failure message.
        marked(RegisterZenScript.class).keySet().forEach(cls -> assertTrue(MineTweakerAPI.zenClasses.containsValue(cls), cls.getName()));

        // The config files were written with their defaults, and reading them back gives those defaults.
        for (Class<?> cls : List.of(MetaAdvancedTC.class, MetaFlowerConfig.class, MetaCapConfig.class, MetaRodConfig.class, MetaBackpackConfig.class)) {
            MetaConfig mark = cls.getAnnotation(MetaConfig.class);
            // A config file is named after the annotation's name, or after the simple class name
            // when that name is empty, plus .json. For example, an unnamed MetaCapConfig would be
            // MetaCapConfig.json.
            assertTrue(new File(config, (mark.name().isEmpty() ? cls.getSimpleName() : mark.name()) + ".json").isFile(), cls.getName());
        }
        int radius = MetaAdvancedTC.GeneralSettings.packetUpdateRadius;
        // Putting -1 in first means the next equality holds only if loadStaticMapConfig really
        // reads the file back into the static field.
        MetaAdvancedTC.GeneralSettings.packetUpdateRadius = -1;
        MetaConfigUtils.loadStaticMapConfig(MetaAdvancedTC.class);
        assertEquals(radius, MetaAdvancedTC.GeneralSettings.packetUpdateRadius);
        // The caps are compared by tag in list order, so the caps made at start must match the cap
        // config's entries one for one and in the same order.
        assertEquals(MetaItemHandler.metaCapObjectList.stream().map(MetaCapObject::getTag).toList(),
                MetaConfigUtils.get(MetaCapConfig.class).stream().map(MetaCapObject::getTag).toList());

        // Caps and rods were made after the registration, with the wand resource item.
        assertNotNull(MetaResourceWand.instance);
        // Both lists must be non-empty, or the two loops below would check nothing.
        assertFalse(MetaItemHandler.metaCapObjectList.isEmpty() || MetaItemHandler.metaRodObjectList.isEmpty());
        for (MetaCapObject cap : MetaItemHandler.metaCapObjectList) assertSame(MetaResourceWand.instance, WandCap.caps.get(cap.getTag()).getItem().func_77973_b());
        for (MetaRodObject rod : MetaItemHandler.metaRodObjectList) assertSame(MetaResourceWand.instance, WandRod.rods.get(rod.getTag()).getItem().func_77973_b());

        // The client's part: renderers, block render handlers for the blocks that ask for them, the key, NEI tabs, Waila.
        marked(RegisterGeckoTileRender.class).forEach((cls, mark) -> assertInstanceOf(mark.renderClass(), TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(cls)));
        // An item renderer counts when its key is an instance of the annotated class, or when the
        // block found from its key item is. This way renderers registered for item blocks are
        // found as well.
        marked(RegisterGeckoItemRender.class).forEach((cls, mark) -> assertTrue(MinecraftForgeClient.itemRenderers.entrySet().stream()
                .anyMatch(e -> mark.renderClass().isInstance(e.getValue()) && (cls.isInstance(e.getKey()) || cls.isInstance(Block.func_149634_a(e.getKey())))), cls.getName()));
        for (String name : List.of("advCharger", "advBlockNodeStabilizer", "metaBlockAdvancedBellow", "aspectPylon")) {
            assertNotNull(RenderingRegistry.blockRenderers.get(GameRegistry.findBlock(Main.MODID, name).func_149645_b()), name);
        }
        assertTrue(ClientRegistry.keyBindings.contains(HotkeysHandler.openUpgradeMenu));
        assertTrue(GuiRecipeTab.handlerAdderFromIMC.containsKey("metablockmagictransformer"));
        assertTrue(ModuleRegistrar.instance().nbtProviders.containsKey(MetaTileAdvGreenHouse.class));
        assertTrue(FMLCommonHandler.instance().bus().getRegistered().stream().anyMatch(TickHandler.class::isInstance));
    }

    @Test
    void serverStartPrintsBothModsAndExits() throws IOException, InterruptedException {
        // The server runs in its own JVM on this test's classpath, with Launch's main given the
        // argument server. Stderr is merged into stdout so one stream holds everything it printed.
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), Launch.class.getName(), "server")
                .redirectErrorStream(true).start();
        // All output is read before waitFor, so the child never stalls on a full pipe while the
        // test waits for it to exit. The same text is each assertion's failure message.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), out);
        assertTrue(out.contains("Mod: metalocker (MetaLocker 1.0.0)") && out.contains("Mod: metathaumcraft (MetaThaumcraft 1.0.0)"), out);
        // Each annotated tile must appear in a printed TileEntity line with both its name and its
        // class.
        marked(RegisterTile.class).forEach((cls, mark) -> assertTrue(out.contains("TileEntity: " + mark.name() + " = " + cls.getName()), cls.getName()));
        assertTrue(out.contains("EventHandler (FML bus): " + TickHandler.class.getName()), out);
        // Client-only handlers and renderers stay off a dedicated server.
        assertFalse(out.contains("EventMetaWardingStone") || out.contains("KeyBinding") || out.contains("Renderer"), out);
    }
}
