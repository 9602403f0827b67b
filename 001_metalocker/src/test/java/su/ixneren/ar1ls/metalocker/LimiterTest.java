/*
 * Drives the client limiter through Launch. openLimiter posts the limiter key event and returns
 * the screen that opens. click turns a container slot id into a screen point and clicks there.
 * saveOrDelete sets the count text and calls the edit screen's private handler by reflection. All
 * tests share one client, started once in start with the limits file pointed at a fresh temp file.
 * The operator test checks the repository table, the block world map and the file together after
 * each save and delete. The non-operator test sends the same packets and expects nothing to
 * change.
 */
package su.ixneren.ar1ls.metalocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.api.utils.maps.PentaHashMap;
import su.ixneren.ar1ls.metalocker.client.gui.GuiMetaLimitAmount;
import su.ixneren.ar1ls.metalocker.client.gui.GuiMetaLimiter;
import su.ixneren.ar1ls.metalocker.client.gui.base.GuiAbstractMetaLimitAmount;
import su.ixneren.ar1ls.metalocker.client.utils.TextInput;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.container.ContainerMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketContainerSlotClick;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketNeedOpenGuiLimiter;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateOrCreateLimit;
import su.ixneren.ar1ls.metalocker.common.packets.helpers.ItemStackHelper;

/** Jobs 3 and 4: the limiter opens by its key, an operator edits limits in it, anyone else changes nothing. */
class LimiterTest {
    /**
     * Path of the temp limits file. The operator test reads it back and expects one line after its
     * single save and none after the delete.
     */
    private static Path storage;
    /**
     * Captured when the class loads, before start has run.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    @BeforeAll
    static void start() throws IOException {
        // createTempFile gives an empty file, so the repository starts with no limits. The
        // property is set before Launch.start, which runs once for all four tests.
        storage = File.createTempFile("limits", ".json").toPath();
        System.setProperty("metalocker.limitsFile", storage.toString());
        Launch.start(Side.CLIENT);
    }

    /** Presses and releases the limiter key with no screen open, as the game loop posts it. */
    private static GuiMetaLimiter openLimiter() {
        // Without this, a screen left open by an earlier test would still be current, and the
        // final check could pass on that old screen instead of a new one.
        mc.func_147108_a(null);
        // get() throws if no binding has this description key, so the test fails before any press.
        KeyBinding key = ClientRegistry.keyBindings.stream().filter(k -> k.func_151464_g().equals("key.metalocker.limiter")).findFirst().get();
        // The key reads as pressed only for this one posted event. Clearing it afterwards keeps
        // later tests from seeing a held key.
        key.setPressed(true);
        FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
        key.setPressed(false);
        // assertInstanceOf both checks the screen's type and returns it typed, so callers get the
        // limiter directly.
        return assertInstanceOf(GuiMetaLimiter.class, mc.field_71462_r);
    }

    private static void click(GuiMetaLimiter gui, int slotId) {
        Slot slot = gui.container.func_75139_a(slotId);
        // Converts a slot position inside the 176 by 166 background, centred on the screen, into
        // screen coordinates. For a 480 by 270 screen the left edge is (480-176)/2 = 152 and the
        // top is (270-166)/2 = 52, so a slot at 8, 18 is clicked at 160, 70.
        gui.click((gui.field_146294_l - 176) / 2 + slot.field_75223_e, (gui.field_146295_m - 166) / 2 + slot.field_75221_f, 0);
    }

    /** The edit screen's save/delete buttons are drawn in immediate mode: set the count and call what they call. */
    private static void saveOrDelete(String count, boolean remove) throws ReflectiveOperationException {
        // getDeclaredField only finds fields declared in the named class, so it must name
        // GuiAbstractMetaLimitAmount, not the concrete edit screen.
        Field input = GuiAbstractMetaLimitAmount.class.getDeclaredField("textInput");
        input.setAccessible(true);
        ((TextInput) input.get(mc.field_71462_r)).setText(count);
        Method push = GuiAbstractMetaLimitAmount.class.getDeclaredMethod("pushOrRemove", boolean.class);
        push.setAccessible(true);
        // remove is false for a save and true for a delete.
        push.invoke(mc.field_71462_r, remove);
    }

    @Test
    void keyOpensTheLimiterWithTheServersOpFlag() {
        EntityPlayerMP player = Launch.login("carol");
        MinecraftServer.func_71276_C().func_71203_ab().func_152605_a(player.func_146103_bH()); // opped after login
        GuiMetaLimiter gui = openLimiter();
        assertTrue(Network.delivered.contains(new PacketNeedOpenGuiLimiter()));
        assertInstanceOf(ContainerMetaLimiter.class, player.field_71070_bA);
        // Both the server container and the client's hold 72 slots, against the 36 a non-operator
        // gets in the last test. So the count shows the op flag reached each side.
        assertEquals(72, player.field_71070_bA.field_75151_b.size());
        assertEquals(72, gui.container.field_75151_b.size());
    }

    @Test
    void operatorSavesAndDeletesALimit() throws Exception {
        EntityPlayerMP player = Launch.login("admin");
        MinecraftServer.func_71276_C().func_71203_ab().func_152605_a(player.func_146103_bH());
        GuiMetaLimiter gui = openLimiter();
        // Only the stone leads to the edit screen below. The stick shows the no-limit-type path
        // and the stone the editing path.
        mc.field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack(Items.field_151055_y);
        mc.field_71439_g.field_71071_by.field_70462_a[1] = new ItemStack(Blocks.field_150348_b, 64);
        click(gui, 27); // a stick has no limit type: no edit screen
        click(gui, 36);
        // assertSame proves no new screen replaced the limiter after the stick.
        assertSame(gui, mc.field_71462_r);
        click(gui, 28);
        click(gui, 36);
        assertInstanceOf(GuiMetaLimitAmount.class, mc.field_71462_r);
        saveOrDelete("", false); // an emptied count sends nothing
        assertTrue(LimitsRepository.limitObjects.isEmpty());
        saveOrDelete("5", false);
        // The repository keys the limit by id, a blank string, meta 0, world flag true and type
        // "block". The block world map keys it by "tile.stone" and meta 0. One save must show in
        // both.
        assertEquals(5, LimitsRepository.limitObjects.get("minecraft:stone", "", 0, true, "block").getLimitCount());
        assertEquals(5, MapsRepository.blockLimitWorld.get(LimitWorldObject.of("tile.stone", 0)).getLimitCount());
        assertEquals(1, Files.readAllLines(storage).size());

        gui = assertInstanceOf(GuiMetaLimiter.class, mc.field_71462_r); // reopened with the new list
        // A stack in slot 36 of the reopened limiter shows the saved limit is listed. The next
        // click opens it again for deleting.
        assertNotNull(gui.container.func_75139_a(36).func_75211_c());
        click(gui, 36);
        // With remove true the count text is still set, here to the stored 5.
        saveOrDelete("5", true);
        assertTrue(LimitsRepository.limitObjects.isEmpty());
        assertTrue(MapsRepository.blockLimitWorld.isEmpty());
        // The delete must clear all three stores: the repository table, the block world map and
        // the file, which reads back as no lines.
        assertEquals(List.of(), Files.readAllLines(storage));
    }

    @Test
    void nonOperatorsClicksChangeNothing() {
        // bob is never opped, so his container has 36 slots.
        Launch.login("bob");
        GuiMetaLimiter gui = openLimiter();
        assertEquals(36, gui.container.field_75151_b.size());
        mc.field_71439_g.field_71071_by.func_70437_b(new ItemStack(Blocks.field_150348_b));
        click(gui, 0);
        // These packets go straight to the server, past the screen. An empty repository afterwards
        // shows the server refuses them for a non-operator, not just the screen.
        new PacketContainerSlotClick(0, new HashMap<>(Map.of("cursorStack", ItemStackHelper.fromItemStack(new ItemStack(Blocks.field_150348_b))))).sendToServer();
        new PacketUpdateOrCreateLimit(0, false, LimitObject.of("minecraft:stone", "tile.stone", "", 0, 5, true, "block", "", new ArrayList<>())).sendToServer();
        assertSame(gui, mc.field_71462_r);
        assertTrue(LimitsRepository.limitObjects.isEmpty());
    }

    @Test
    void scrollStopsAtTheLastRowOfShownItems() {
        PentaHashMap<String, String, Integer, Boolean, String, LimitObject> limits = new PentaHashMap<>();
        // Nine blocks, each stored once with the world flag true and once false, give 18 entries.
        for (String name : List.of("stone", "grass", "dirt", "cobblestone", "planks", "water", "lava", "glass", "obsidian")) {
            for (boolean world : new boolean[] {true, false}) {
                limits.put("minecraft:" + name, "", 0, world, "block", LimitObject.of("minecraft:" + name, name, "", 0, 1, world, "block", "", new ArrayList<>()));
            }
        }
        ContainerMetaLimiter container = new ContainerMetaLimiter(mc.field_71439_g.field_71071_by, limits, false);
        // After a one-row scroll the offset stays 0 and slot 8 still holds an item. The view never
        // scrolls past the last row that has items.
        container.scrollByRow(1);
        assertEquals(0, container.getScrollOffset());
        assertNotNull(container.func_75139_a(8).func_75211_c());
    }
}
