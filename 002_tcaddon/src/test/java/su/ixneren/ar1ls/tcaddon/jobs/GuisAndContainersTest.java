package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.World;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.Thaumcraft;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.client.gui.advGreenHouse.GuiAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.Bar;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.FastAspectBar;
import su.ixneren.ar1ls.tcaddon.client.gui.decryptor.GuiDecryptor;
import su.ixneren.ar1ls.tcaddon.client.gui.deconstructionTable.GuiMetaDeconstructionTable;
import su.ixneren.ar1ls.tcaddon.client.gui.metaBackpack.GuiMetaBackpack;
import su.ixneren.ar1ls.tcaddon.client.gui.metaBackpackFilter.GuiMetaBackpackFilter;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.block.advHellFurnace.MetaBlockAdvHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.block.advMetaPureDaisy.MetaBlockAdvPureDaisy;
import su.ixneren.ar1ls.tcaddon.common.block.deconstructionTable.MetaBlockDeconstructionTable;
import su.ixneren.ar1ls.tcaddon.common.block.decryptor.MetaBlockDecryptor;
import su.ixneren.ar1ls.tcaddon.common.block.lensExtrapolator.MetaBlockLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.block.magicTransformer.MetaBlockMagicTransformer;
import su.ixneren.ar1ls.tcaddon.common.block.quantumGenerator.MetaBlockQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.MetaContainerAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.container.advHellFurnace.MetaContainerHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaBasicInventory;
import su.ixneren.ar1ls.tcaddon.common.container.deconstructionTable.MetaContainerDeconstructionTable;
import su.ixneren.ar1ls.tcaddon.common.container.metaBackPack.MetaBackpackContainer;
import su.ixneren.ar1ls.tcaddon.common.container.metaBackpackFilter.MetaBackpackFilterContainer;
import su.ixneren.ar1ls.tcaddon.common.objects.InventoryItemService;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartTileEntityNozzle;
import su.ixneren.ar1ls.tcaddon.common.tile.decryptor.MetaTileDecryptor;
import su.ixneren.ar1ls.tcaddon.common.tile.deconstructionTable.MetaTileDeconstructionTable;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace.MetaTileAdvHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator.MetaTileLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.tweaker.backpack.ZenBackpackBlacklist;

/** GUIs opened from blocks and held items, container slots, rules and sync, the backpack, the filter, the deconstruction table. */
class GuisAndContainersTest {
    private static final Minecraft mc = Minecraft.func_71410_x();
    private static World server;
    private static World client;

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        Launch.start(Side.CLIENT);
        // No keyboard here: marked created, key queries answer "not held".
        Field created = Keyboard.class.getDeclaredField("created");
        created.setAccessible(true);
        created.setBoolean(null, true);
    }

    private static EntityPlayerMP join(String name) {
        EntityPlayerMP player = Launch.login(name);
        server = Launch.serverWorld(0);
        client = mc.field_71441_e;
        return player;
    }

    /** The block on the server and, as the chunk data would bring it, on the client. */
    private static void place(Block block, int meta, int x, int y, int z) {
        server.func_147465_d(x, y, z, block, meta, 3);
        client.func_147465_d(x, y, z, block, meta, 3);
    }

    /** The same stack in the player's inventory slot on the server and on the client. */
    private static ItemStack give(EntityPlayerMP player, int slot, ItemStack stack) {
        player.field_71071_by.field_70462_a[slot] = stack;
        mc.field_71439_g.field_71071_by.field_70462_a[slot] = stack == null ? null : stack.func_77946_l();
        return stack;
    }

    private static void tick(int times) {
        for (int i = 0; i < times; i++) {
            server.tick();
            client.tick();
        }
    }

    /** Right-clicks the block as the player, and returns the screen the client shows. */
    private static GuiContainer activate(EntityPlayerMP player, int x, int y, int z) {
        player.field_71134_c.func_73078_a(player, server, player.func_71045_bC(), x, y, z, 1, 0.5F, 0.5F, 0.5F);
        GuiContainer gui = assertInstanceOf(GuiContainer.class, mc.field_71462_r);
        assertSame(gui.field_147002_h, mc.field_71439_g.field_71070_bA);
        assertEquals(player.field_71070_bA.field_75152_c, gui.field_147002_h.field_75152_c);
        return gui;
    }

    private static GuiContainer use(EntityPlayerMP player) {
        player.func_71045_bC().func_77957_a(server, player);
        return assertInstanceOf(GuiContainer.class, mc.field_71462_r);
    }

    private static void click(GuiContainer gui, int slotId, int button, boolean shift) {
        Slot slot = gui.field_147002_h.func_75139_a(slotId);
        GuiScreen.shiftDown = shift;
        gui.click(gui.field_147003_i + slot.field_75223_e + 1, gui.field_147009_r + slot.field_75221_f + 1, button);
        GuiScreen.shiftDown = false;
    }

    private static void close(EntityPlayerMP player) {
        mc.func_147108_a(null);
        player.func_71053_j();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    void machinesNozzlesAndMultiblockPartsOpenTheirMachine() throws ReflectiveOperationException {
        EntityPlayerMP player = join("opener");
        place(MetaBlockDeconstructionTable.instance, 0, 2, 64, 2);
        assertInstanceOf(GuiMetaDeconstructionTable.class, activate(player, 2, 64, 2));
        assertInstanceOf(MetaContainerDeconstructionTable.class, player.field_71070_bA);
        close(player);

        // A multiblock part (a nozzle) opens its core's machine.
        place(MetaBlockAdvGreenHouse.instance, 0, 3, 65, 3);
        place(MetaBlockAdvGreenHouse.instance, 1, 4, 65, 3);
        for (World world : List.of(server, client)) {
            MetaMultipartTileEntityNozzle<?> nozzle = (MetaMultipartTileEntityNozzle<?>) world.func_147438_o(4, 65, 3);
            nozzle.setCoreBlockX(3);
            nozzle.setCoreBlockY(65);
            nozzle.setCoreBlockZ(3);
        }
        tick(1);
        GuiAdvGreenHouse greenHouse = assertInstanceOf(GuiAdvGreenHouse.class, activate(player, 4, 65, 3));
        assertSame(server.func_147438_o(3, 65, 3), ((MetaContainerAdvGreenHouse) player.field_71070_bA).getTileEntity());
        // Slip: an aspect bar eases a small step towards the buffer per frame, not nearly all the way.
        MetaTileAdvGreenHouse clientCore = (MetaTileAdvGreenHouse) client.func_147438_o(3, 65, 3);
        clientCore.getAspectMap().put(Aspect.FIRE, 100);
        FastAspectBar<?, ?> bars = (FastAspectBar<?, ?>) field(greenHouse, "bars");
        Method width = FastAspectBar.class.getDeclaredMethod("getBarWidth", Aspect.class);
        width.setAccessible(true);
        float full = (float) ((int) field(bars, "width") * 100 / clientCore.getAspectLimit());
        assertTrue((float) width.invoke(bars, Aspect.FIRE) < full / 10);
        close(player);

        // The hell furnace's nozzle finds its core by itself.
        place(MetaBlockAdvHellFurnace.instance, 0, 6, 64, 6);
        place(MetaBlockAdvHellFurnace.instance, 10, 5, 64, 6);
        tick(1);
        GuiContainer furnace = activate(player, 5, 64, 6);
        assertSame(server.func_147438_o(6, 64, 6), ((MetaContainerHellFurnace) player.field_71070_bA).getTileEntity());
        // Slip: a second initGui (a resize) keeps two vis bars, not four.
        furnace.func_73866_w_();
        assertEquals(2, ((List<?>) field(furnace, "visBar")).size());
        close(player);
    }

    @Test
    void containersKeepTheirSlotOrderRulesAndSync() throws ReflectiveOperationException {
        EntityPlayerMP player = join("worker");
        // Pure daisy slip: its nine slots once, after the player's 36.
        place(MetaBlockAdvPureDaisy.instance, 0, 2, 66, -2);
        assertEquals(45, activate(player, 2, 66, -2).field_147002_h.field_75151_b.size());
        Container daisy = player.field_71070_bA;
        assertEquals(45, daisy.field_75151_b.size());
        assertSame(player.field_71071_by, daisy.func_75139_a(35).field_75224_c);
        assertEquals(8, daisy.func_75139_a(44).getSlotIndex());
        close(player);

        // Transformer: upgrade slots 36-38 take one infinity upgrade each, the output slot takes nothing; shift-click obeys both.
        place(MetaBlockMagicTransformer.instance, 0, -2, 66, 2);
        GuiContainer transformer = activate(player, -2, 66, 2);
        Item upgrade = GameRegistry.findItem(Main.MODID, "infinityUpgrade");
        give(player, 9, new ItemStack(upgrade, 2, 0));
        give(player, 10, new ItemStack(Blocks.field_150348_b, 64));
        click(transformer, 0, 0, true);
        click(transformer, 1, 0, true);
        for (Container container : List.of(player.field_71070_bA, transformer.field_147002_h)) {
            assertEquals(1, container.func_75139_a(36).func_75211_c().field_77994_a);
            assertEquals(1, container.func_75139_a(37).func_75211_c().field_77994_a);
            assertEquals(64, container.func_75139_a(39).func_75211_c().field_77994_a);
            assertNull(container.func_75139_a(42).func_75211_c());
            assertNull(container.func_75139_a(1).func_75211_c());
        }
        close(player);

        // Decryptor: the CONTAINER-synced craft state reaches the client while the GUI is open.
        place(MetaBlockDecryptor.instance, 0, -2, 66, -2);
        GuiContainer decryptor = activate(player, -2, 66, -2);
        ((MetaTileDecryptor) server.func_147438_o(-2, 66, -2)).getMagicTransformerCraftObject().setCraftingTime(77);
        tick(MetaAdvancedTC.PacketAnnotationSynchronize.defaultContainerSynchronizeTickRate);
        assertEquals(77, ((MetaTileDecryptor) client.func_147438_o(-2, 66, -2)).getMagicTransformerCraftObject().getCraftingTime());
        // Slip: initGui again keeps three vis bars.
        decryptor.func_73866_w_();
        assertEquals(3, ((List<?>) field(assertInstanceOf(GuiDecryptor.class, decryptor), "visBarComponent")).size());
        close(player);
    }

    /** What the server changes reaches the furnace's vis bars, the generator's tooltip lines and the extrapolator's bars. */
    @Test
    @SuppressWarnings("unchecked")
    void screensShowTheServersValues() throws ReflectiveOperationException {
        EntityPlayerMP player = join("watcher");
        player.func_70012_b(10.5, 64, 10.5, 0, 0);
        place(MetaBlockAdvHellFurnace.instance, 0, 8, 64, 8);
        place(MetaBlockLensExtrapolator.instance, 0, 10, 64, 8);
        place(MetaBlockQuantumGenerator.instance, 0, 12, 64, 8);
        ((MetaTileAdvHellFurnace) server.func_147438_o(8, 64, 8)).getAspectMap().put(Aspect.getAspect("motus"), 40);
        ((MetaTileLensExtrapolator) server.func_147438_o(10, 64, 8)).getAspectMap().put(Aspect.AIR, 250);
        for (int x : new int[] {8, 10}) {
            GuiContainer gui = activate(player, x, 64, 8);
            tick(MetaAdvancedTC.PacketAnnotationSynchronize.defaultContainerSynchronizeTickRate);
            gui.func_73876_c();
            Bar bar = ((List<Bar>) field(gui, x == 8 ? "visBar" : "visBarComponent")).get(0);
            assertEquals(x == 8 ? 40 : 250, bar.getValue());
            close(player);
        }
        GuiContainer generator = activate(player, 12, 64, 8);
        generator.func_73876_c();
        assertEquals("Generation: 10", ((List<?>) field(field(generator, "tooltipRenderer"), "info")).get(1));
        close(player);
    }

    /** A filter with its ghost slots and mode written as its own GUI writes them. */
    private static ItemStack filter(boolean blacklist, ItemStack... ghosts) {
        ItemStack filter = InventoryItemService.bakeOf(GameRegistry.findItem(Main.MODID, "metaFilter"), 0, 9);
        MetaBasicInventory inventory = InventoryItemService.getInventory(filter);
        for (int i = 0; i < ghosts.length; i++) inventory.func_70299_a(i, ghosts[i]);
        inventory.writeInventory(filter.func_77978_p());
        ItemNBTHelper.setBoolean(filter, "filterMode", blacklist);
        return filter;
    }

    @Test
    void backpackKeepsScrollsRefusesAndObeysItsFilter() throws ReflectiveOperationException {
        EntityPlayerMP player = join("packer");
        List<ItemStack> kinds = new ArrayList<>();
        Item backpackItem = GameRegistry.findItem(Main.MODID, "metaBackpack");
        backpackItem.func_150895_a(backpackItem, null, kinds);
        ItemStack backpack = give(player, 0, kinds.get(2));
        ZenBackpackBlacklist.addRecipe(new IItemStack[] {MineTweakerMC.getIItemStack(new ItemStack(Items.field_151034_e))});

        GuiContainer gui = assertInstanceOf(GuiMetaBackpack.class, use(player));
        MetaBackpackContainer container = assertInstanceOf(MetaBackpackContainer.class, player.field_71070_bA);
        String uuid = ItemNBTHelper.getString(backpack, "backpackUUID", null);
        assertNotNull(uuid);
        // The client got the stamped stack before its screen was built, so the screen stays open.
        assertEquals(uuid, ItemNBTHelper.getString(((MetaBackpackContainer) gui.field_147002_h).getItemStack(), "backpackUUID", null));
        gui.func_73876_c();
        assertSame(gui.field_147002_h, mc.field_71439_g.field_71070_bA);
        int size = container.getMetaBasicInventory().func_70302_i_();
        assertEquals(603, size);
        assertEquals(size + 36, gui.field_147002_h.field_75151_b.size());

        // Player main slot 9 is container slot 603: stone goes into storage slot 0 and stays across closing and reopening.
        give(player, 9, new ItemStack(Blocks.field_150348_b, 10));
        click(gui, size, 0, false);
        click(gui, 0, 0, false);
        assertEquals(10, InventoryItemService.getInventory(backpack).func_70301_a(0).field_77994_a);
        close(player);
        gui = use(player);
        assertEquals(10, gui.field_147002_h.func_75139_a(0).func_75211_c().field_77994_a);
        assertEquals(10, player.field_71070_bA.func_75139_a(0).func_75211_c().field_77994_a);

        // Scrolling one row moves the first row off screen and the second into its place.
        MetaBackpackContainer shown = (MetaBackpackContainer) gui.field_147002_h;
        int x = shown.func_75139_a(0).field_75223_e;
        shown.scrollSlots(1);
        assertEquals(-999, shown.func_75139_a(0).field_75223_e);
        assertEquals(x, shown.func_75139_a(12).field_75223_e);
        shown.scrollSlots(-1);

        // A blacklisted apple cannot be picked up in the backpack's screen.
        give(player, 10, new ItemStack(Items.field_151034_e));
        click(gui, size + 1, 0, false);
        assertNull(player.field_71071_by.func_70445_o());

        // A whitelist filter shift-clicked into the upgrade slot lets only dirt in; as a blacklist it keeps dirt out.
        give(player, 11, filter(false, new ItemStack(Blocks.field_150346_d)));
        click(gui, size + 2, 0, true);
        assertNotNull(player.field_71070_bA.func_75139_a(600).func_75211_c());
        give(player, 12, new ItemStack(Blocks.field_150347_e, 5));
        give(player, 13, new ItemStack(Blocks.field_150346_d, 5));
        click(gui, size + 3, 0, true);
        click(gui, size + 4, 0, true);
        assertNotNull(player.field_71071_by.field_70462_a[12]);
        assertNull(player.field_71071_by.field_70462_a[13]);
        for (Container c : List.of(player.field_71070_bA, gui.field_147002_h)) ItemNBTHelper.setBoolean(c.func_75139_a(600).func_75211_c(), "filterMode", true);
        give(player, 13, new ItemStack(Blocks.field_150346_d, 5));
        click(gui, size + 4, 0, true);
        click(gui, size + 3, 0, true);
        assertNotNull(player.field_71071_by.field_70462_a[13]);
        assertNull(player.field_71071_by.field_70462_a[12]);
        close(player);

        // The tooltip lists what it holds (with shift).
        Field keys = Keyboard.class.getDeclaredField("keyDownBuffer");
        keys.setAccessible(true);
        ((ByteBuffer) keys.get(null)).put(Keyboard.KEY_LSHIFT, (byte) 1);
        List<String> tooltip = backpack.func_82840_a(player, false);
        assertTrue(tooltip.contains("Holds 4 of 603 slots"), tooltip.toString());
        assertTrue(tooltip.stream().anyMatch(line -> line.startsWith("10 x ") && line.endsWith("tile.stone.name")), tooltip.toString());
        ((ByteBuffer) keys.get(null)).put(Keyboard.KEY_LSHIFT, (byte) 0);
    }

    @Test
    void filterKeepsGhostSlotsAndMode() {
        EntityPlayerMP player = join("sorter");
        ItemStack filter = give(player, 0, InventoryItemService.bakeOf(GameRegistry.findItem(Main.MODID, "metaFilter"), 0, 9));
        give(player, 9, new ItemStack(Blocks.field_150346_d, 3));
        GuiContainer gui = assertInstanceOf(GuiMetaBackpackFilter.class, use(player));
        assertInstanceOf(MetaBackpackFilterContainer.class, player.field_71070_bA);
        click(gui, 0, 0, false);
        click(gui, 36, 0, false);
        click(gui, 0, 0, false);
        assertEquals(3, player.field_71071_by.field_70462_a[9].field_77994_a);
        close(player);
        assertEquals(1, InventoryItemService.getInventory(filter).func_70301_a(0).field_77994_a);

        player.func_70095_a(true);
        filter.func_77957_a(server, player);
        player.func_70095_a(false);
        assertTrue(ItemNBTHelper.getBoolean(filter, "filterMode", false));
        assertTrue(filter.func_82840_a(player, false).contains("Filter mode: Blacklist"));
        gui = use(player);
        assertEquals(Item.func_150898_a(Blocks.field_150346_d), gui.field_147002_h.func_75139_a(36).func_75211_c().func_77973_b());
        close(player);
    }

    @Test
    void deconstructionTableTurnsItemsIntoResearchPoints() {
        EntityPlayerMP player = join("scholar");
        ThaumcraftApi.registerObjectTag(new ItemStack(Items.field_151055_y), new AspectList().add(Aspect.ORDER, 3));
        // Placed from its item, with the table's tile.
        assertTrue(new ItemStack(MetaBlockDeconstructionTable.instance).func_77943_a(player, server, -3, 64, -3, 1, 0.5F, 1F, 0.5F));
        client.func_147465_d(-3, 64, -3, MetaBlockDeconstructionTable.instance, 0, 3);
        MetaTileDeconstructionTable table = assertInstanceOf(MetaTileDeconstructionTable.class, server.func_147438_o(-3, 64, -3));
        GuiContainer gui = activate(player, -3, 64, -3);

        // Only items with aspects go in; a stick is broken down into order.
        give(player, 9, new ItemStack(Items.field_151055_y, 2));
        give(player, 10, new ItemStack(Blocks.field_150348_b));
        click(gui, 0, 0, true);
        click(gui, 1, 0, true);
        assertNotNull(player.field_71071_by.field_70462_a[10]);
        assertEquals(2, table.func_70301_a(0).field_77994_a);
        tick(45);
        assertEquals(1, table.func_70301_a(0).field_77994_a);
        MetaTileDeconstructionTable shown = (MetaTileDeconstructionTable) client.func_147438_o(-3, 64, -3);
        assertEquals(3, shown.aspectMap.getDouble(Aspect.ORDER));

        // Clicking the aspect gives the player its research points and takes them from the table.
        gui.click((gui.field_146294_l - 204) / 2 + 51, (gui.field_146295_m - 205) / 2 + 90, 0);
        assertEquals(3, Thaumcraft.proxy.playerKnowledge.getAspectPoolFor("scholar", Aspect.ORDER));
        assertEquals(0, table.aspectMap.getDouble(Aspect.ORDER));
        close(player);
    }
}
