/*
 * Exercises the addon's Quantum Generator, AE Auto-Unloader and AE Thaumometer inside one
 * client-side launch with a server world and a logged-in player, moving time forward only through
 * tick(). All tests share the static server world, client world and player that start() fills
 * once, and each test works in its own coordinate area so its blocks never meet another test's.
 * Blocks are often placed in both the server and the client world, so that a GUI opened through
 * open() has a client tile to show. The IC2 Sink tiles and the Battery item declared here are the
 * energy consumers and the charged item. reload() round-trips a tile through an NBT tag so the
 * last test can compare saved and loaded state.
 */
package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.items.materials.ItemMultiMaterial;
import appeng.items.tools.ToolBiometricCard;
import appeng.me.GridNode;
import appeng.util.item.AEItemStack;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.client.gui.aeAutoUnloader.GuiMetaAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.client.gui.quantumGenerator.GuiMetaQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockGHMaterialGlass;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockGHMaterialStone;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockGHMaterialWood;
import su.ixneren.ar1ls.tcaddon.common.block.aeAutoUnloader.MetaBlockAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.common.block.aeThaumometer.MetaBlockAeThaumometer;
import su.ixneren.ar1ls.tcaddon.common.block.quantumGenerator.MetaBlockQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaBasicInventory;
import su.ixneren.ar1ls.tcaddon.common.event.TickHandler;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpack;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpackService;
import su.ixneren.ar1ls.tcaddon.common.tile.aeAutoUnloader.MetaTileAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.common.tile.aeThaumometer.MetaTileAeThaumometer;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.config.MetaBackpackConfig;
import su.ixneren.ar1ls.tcaddon.tweaker.multipart.ZenMultipartBlueprintRecipe;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.Thaumcraft;

/**
 * The Quantum Generator (IC2 energy, charging, GUI and model key on the client), the AE
 * grid start, the AE Auto-Unloader and the AE Thaumometer, and their save and load.
 */
class QuantumGeneratorAeMachinesTest {
    /**
     * The server world, the client world and the player, shared by every test. start() sets them
     * once before any test runs.
     */
    static World world, client;
    static EntityPlayerMP player;

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        // This must run first. The login, both worlds and the Minecraft instance used below all
        // come from this launch.
        Launch.start(Side.CLIENT);
        // No keyboard here: LWJGL's Keyboard is marked created, so the GUI's key queries answer "not held".
        Field created = Keyboard.class.getDeclaredField("created");
        created.setAccessible(true);
        created.setBoolean(null, true);
        player = Launch.login("tester");
        world = Launch.serverWorld(0);
        client = Minecraft.func_71410_x().field_71441_e;
        // The battery item is registered once for the whole class, before any test builds an
        // ItemStack of it.
        GameRegistry.registerItem(BATTERY, "testBattery");
        // Registers a generator multipart named "quantum", a one-row structure of stone, glass and
        // wood with stone as the item. The first test reads these numbers back: 5 EU generated a
        // tick (10 ticks give the 20 + 30 taken by the sinks), a store of 1000 and an output of
        // 50. The two false flags are passed as they stand.
        ZenMultipartBlueprintRecipe.addRecipeQGen("quantum", new IItemStack[][][] {{{
            stack(MetaBlockGHMaterialStone.instance), stack(MetaBlockGHMaterialGlass.instance), stack(MetaBlockGHMaterialWood.instance)}}},
            stack(MetaBlockGHMaterialStone.instance), 5, 1000, 50, false, false);
    }

    /**
     * Wraps a block's plain ItemStack as a MineTweaker stack, which is the form the recipe methods
     * take.
     */
    static IItemStack stack(Block block) {
        return MineTweakerMC.getIItemStack(new ItemStack(block));
    }

    static void tick(int n) {
        // Advances only the server world, n times. An n of zero or less does nothing.
        for (int i = 0; i < n; i++) world.tick();
    }

    static <T extends TileEntity> T place(World w, int x, int y, int z, Block block) {
        w.func_147465_d(x, y, z, block, 0, 3);
        // The cast is unchecked. The caller's target type decides the tile class, so a mismatch
        // surfaces as a ClassCastException where the caller assigns the result.
        return (T) w.func_147438_o(x, y, z);
    }

    /** Right-clicks the block with an empty hand from beside it (opens its GUI). */
    static void open(int x, int y, int z) {
        // Empties the held slot first, so the click is made with an empty hand and not with
        // whatever an earlier test left there.
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
        // Stands the player over the block's centre in x, two blocks along +z from its centre,
        // close enough to click it.
        player.func_70012_b(x + 0.5, y, z + 2.5, 0, 0);
        // The null stack makes this an empty-hand click. The GUI it opens is read later from
        // Minecraft's current screen.
        player.field_71134_c.func_73078_a(player, world, null, x, y, z, 1, 0, 0, 0);
    }

    /** An IC2 machine that takes up to demand EU a tick from any side. */
    static class Sink extends TileEntity implements IEnergySink {
        /**
         * stored is the total of every amount injected. demand is what the sink reports it wants,
         * and tests change it to switch the sink on or off.
         */
        double stored, demand;

        Sink(int x, int y, int z, double demand) {
            this.demand = demand;
            // The tile is put into the server world at its place before the load event is posted.
            world.func_147455_a(x, y, z, this);
            // Posting IC2's load event joins the sink to the energy net. Without it, no energy
            // would be delivered to it.
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
        }

        public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction) {
            return true;
        }

        public double getDemandedEnergy() {
            return demand;
        }

        public int getSinkTier() {
            return 1;
        }

        public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
            stored += amount;
            // Returning 0 means nothing is left over, so each offered amount is kept in full and
            // stored equals the total delivered.
            return 0;
        }
    }

    /**
     * A single static instance, so start() can register it before the tests make stacks of it.
     */
    static final Item BATTERY = new Battery();

    /**
     * An IC2 electric item that holds up to 100000 EU at tier 1 and has a transfer limit of 10.
     * The charging test shows that the generator fills it well past that limit.
     */
    static class Battery extends Item implements IElectricItem {
        public double getMaxCharge(ItemStack stack) {
            return 100000;
        }

        public int getTier(ItemStack stack) {
            return 1;
        }

        public double getTransferLimit(ItemStack stack) {
            return 10;
        }
    }

    @Test
    void generatorStoresOffersThroughItsOutputsChargesAndShowsItsValues() {
        // The core block goes only into the client world. The server gets the three structure
        // blocks instead, with the glass at the core's own position.
        place(client, 20, 70, 20, MetaBlockQuantumGenerator.instance);
        place(world, 19, 70, 20, MetaBlockGHMaterialStone.instance);
        place(world, 20, 70, 20, MetaBlockGHMaterialGlass.instance);
        place(world, 21, 70, 20, MetaBlockGHMaterialWood.instance);
        ItemStack key = new ItemStack(GameRegistry.findItem(Main.MODID, "metaEngineersKey"));
        key.func_77982_d(new NBTTagCompound());
        key.func_77978_p().func_74778_a("mode", "CONSTRUCT_MULTIPART");
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = key;
        tick(20);
        // Using the engineer's key in CONSTRUCT_MULTIPART mode on the glass builds the multipart.
        // The tile at the glass position is then read as the generator core.
        player.field_71134_c.func_73078_a(player, world, key, 20, 70, 20, 1, 0.5f, 1f, 0.5f);
        MetaTileQuantumGenerator generator = (MetaTileQuantumGenerator) world.func_147438_o(20, 70, 20);
        // The stone nozzle outputs (at most 2 a tick taken beside it), then the core; the wood one does not.
        Sink output = new Sink(18, 70, 20, 2), core = new Sink(20, 71, 20, 1e9), plain = new Sink(22, 70, 20, 1e9);

        tick(10);
        // After 10 ticks at 5 EU a tick, the sink by the stone takes 2 a tick (20) and the sink by
        // the core takes the other 3 a tick (30). The sink by the wood gets nothing, and the store
        // stays at 0.
        assertEquals(20, output.stored);
        assertEquals(30, core.stored);
        assertEquals(0, plain.stored);
        assertEquals(0, generator.getStorage());

        // With both sinks asking for nothing, the store fills up: 990 plus 4 ticks of 5 would be
        // 1010, which is held at the maximum of 1000.
        output.demand = core.demand = 0;
        generator.setStorage(990);
        tick(4);
        assertEquals(1000, generator.getStorage());
        ItemStack battery = new ItemStack(BATTERY);
        // The battery goes into slot 0, the slot the generator charges from.
        generator.func_70299_a(0, battery);
        tick(20);
        // Charged once from the full store, past the item's transfer limit.
        assertEquals(99000, ElectricItem.manager.charge(battery, 1e9, Integer.MAX_VALUE, true, true));
        // The store is below 100 after 20 ticks, so the charge drained it and at most 5 a tick has
        // come back since.
        assertTrue(generator.getStorage() < 100);

        open(20, 70, 20);
        tick(1);
        // The GUI holds its own copy of the tile, not the server's. The checks compare the synced
        // values on that copy.
        MetaTileQuantumGenerator shown = ((GuiMetaQuantumGenerator) Minecraft.func_71410_x().field_71462_r).getTileEntity();
        assertNotSame(generator, shown);
        assertEquals(generator.getStorage(), shown.getStorage());
        assertEquals(1000, shown.getMaxStorage());
        assertEquals(50, shown.getEnergyOut());
        assertEquals("quantum", shown.getModelKey());

        // Taken apart, the core leaves the energy net: its store reaches no sink any more.
        core.demand = 1e9;
        // Breaking the wood block, which is part of the structure, takes the multipart apart.
        assertTrue(player.field_71134_c.func_73084_b(21, 70, 20));
        tick(2);
        // Still 30 after two ticks with a demand set, so the core's sink received nothing more.
        assertEquals(30, core.stored);
    }

    @Test
    void aeTilesGetTheirNodeOnTheNextServerTickOnce() {
        MetaTileAeAutoUnloader unloader = place(world, 40, 70, 40, MetaBlockAeAutoUnloader.instance);
        MetaTileAeThaumometer thaumometer = place(world, 41, 70, 40, MetaBlockAeThaumometer.instance);
        // The thaumometer is placed in the client world too, giving a client copy whose node can
        // be checked.
        MetaTileAeThaumometer copy = place(client, 41, 70, 40, MetaBlockAeThaumometer.instance);
        // There is no grid node yet right after placement.
        assertNull(unloader.getProxy().getNode());
        tick(1);
        GridNode node = (GridNode) unloader.getProxy().getNode();
        assertNotNull(node);
        // The two adjacent AE tiles end up on one shared grid.
        assertSame(node.getGrid(), ((GridNode) thaumometer.getProxy().getNode()).getGrid());
        tick(1);
        // A second tick keeps the same node; no new one is made.
        assertSame(node, unloader.getProxy().getNode());
        // The client copy never gets a node.
        assertNull(copy.getProxy().getNode());
        // After the ticks, neither the server tile nor the client copy is left in the tick
        // handler's pending set.
        assertFalse(TickHandler.getIFuckAES().contains(unloader) || TickHandler.getIFuckAES().contains(copy));
    }

    static ItemStack backpack(int coal) {
        // Builds a backpack from config entry 0, puts the given number of coal into its inventory
        // slot 3, and writes that inventory back into the stack's tag, so the stack itself carries
        // the coal.
        ItemStack backpack = MetaBackpackService.bakeOf((MetaBackpack) GameRegistry.findItem(Main.MODID, "metaBackpack"), MetaBackpackConfig.getInstance().get(0), 0);
        MetaBasicInventory inventory = MetaBackpackService.getInventory(backpack);
        inventory.func_70299_a(3, new ItemStack(Items.field_151044_h, coal));
        inventory.writeInventory(backpack.func_77978_p());
        return backpack;
    }

    static int coalIn(ItemStack backpack) {
        // Reads the coal count that backpack() put in slot 3.
        return MetaBackpackService.getInventory(backpack).func_70301_a(3).field_77994_a;
    }

    static long stored(IMEMonitor<IAEItemStack> storage, ItemStack kind) {
        // Looks up the exact item kind in the network's storage list. A kind that is absent counts
        // as 0.
        IAEItemStack stack = storage.getStorageList().findPrecise(AEItemStack.create(kind));
        return stack == null ? 0 : stack.getStackSize();
    }

    @Test
    void unloaderEmptiesBackpacksIntoTheNetworkFasterWithSpeedCards() throws Exception {
        MetaTileAeAutoUnloader slow = place(world, 60, 70, 60, MetaBlockAeAutoUnloader.instance);
        MetaTileAeAutoUnloader fast = place(world, 60, 70, 70, MetaBlockAeAutoUnloader.instance);
        place(client, 60, 70, 60, MetaBlockAeAutoUnloader.instance);
        tick(1);
        // Three stacks of meta 30 go into slots 5 to 7 of the fast unloader. These are the three
        // cards the comment below counts.
        for (int slot = 5; slot <= 7; slot++) fast.func_70299_a(slot, new ItemStack(ItemMultiMaterial.instance, 1, 30));
        slow.func_70299_a(0, backpack(7));
        fast.func_70299_a(0, backpack(7));
        // Opens the slow unloader's GUI, which is read back after the backpack is removed.
        open(60, 70, 60);

        // 24 steps of 5 ticks: the slow one is at 120 of 200; three cards (+90%) pull after 23 steps.
        tick(120);
        assertEquals(7, coalIn(slow.func_70301_a(0)));
        // The fast unloader has already taken 5 of its 7 coal. The slow one has not yet finished a
        // pull.
        assertEquals(2, coalIn(fast.func_70301_a(0)));
        assertEquals(120, slow.getProgressValue());
        // Takes one item out of slot 0, the backpack. Five more ticks still leave the client GUI
        // showing 120.
        slow.func_70298_a(0, 1);
        tick(5);
        assertEquals(120, ((GuiMetaAeAutoUnloader) Minecraft.func_71410_x().field_71462_r).getTileEntity().getProgressValue());

        tick(90);
        // After 90 more ticks, the 5 coal have reached the fast unloader's network and its cache
        // is empty.
        assertEquals(5, stored(fast.getProxy().getStorage().getItemInventory(), new ItemStack(Items.field_151044_h)));
        assertTrue(fast.getCacheItemsStack().isEmpty());
    }

    static ItemStack card(String name) {
        // The UUID comes from the name's bytes, so the same name always gives the same profile id
        // and card.
        ItemStack card = new ItemStack(ToolBiometricCard.instance);
        ToolBiometricCard.instance.setProfile(card, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        return card;
    }

    static int points(String player, Aspect aspect) {
        // Thaumcraft's aspect pool for a player, the count the thaumometer's scans add to.
        return Thaumcraft.proxy.playerKnowledge.getAspectPoolFor(player, aspect);
    }

    @Test
    void thaumometerScansTheNetworkForCardedPlayersAndSkipsAnUnchangedOne() throws Exception {
        MetaTileAeThaumometer thaumometer = place(world, 80, 70, 80, MetaBlockAeThaumometer.instance);
        tick(1);
        thaumometer.func_70299_a(0, card("tester"));
        // Cards in slots 0 and 9 give the thaumometer two players to teach.
        thaumometer.func_70299_a(9, card("alice"));
        // Coal is tagged with 2 fire. Three coal in the network still give each player only 2, one
        // lot per item kind.
        ThaumcraftApi.registerObjectTag(new ItemStack(Items.field_151044_h), new AspectList().add(Aspect.FIRE, 2));
        IMEMonitor<IAEItemStack> storage = thaumometer.getProxy().getStorage().getItemInventory();
        storage.injectItems(AEItemStack.create(new ItemStack(Items.field_151044_h, 3)), Actionable.MODULATE, null);
        // The stone has no aspects yet, so the first scan learns nothing from it.
        storage.injectItems(AEItemStack.create(new ItemStack(Blocks.field_150348_b)), Actionable.MODULATE, null);

        tick(500);
        assertEquals(2, points("tester", Aspect.FIRE));
        assertEquals(2, points("alice", Aspect.FIRE));

        // Stone gets aspects, but the network did not change: no scan.
        ThaumcraftApi.registerObjectTag(new ItemStack(Blocks.field_150348_b), new AspectList().add(Aspect.EARTH, 3));
        tick(500);
        assertEquals(0, points("alice", Aspect.EARTH));

        // A new kind in the network: stone is learnt, coal (scanned before) teaches nothing again.
        storage.injectItems(AEItemStack.create(new ItemStack(Blocks.field_150346_d)), Actionable.MODULATE, null);
        tick(500);
        // 3 earth from the stone, now tagged, while fire stays at 2.
        assertEquals(3, points("alice", Aspect.EARTH));
        assertEquals(2, points("alice", Aspect.FIRE));
    }

    static <T extends TileEntity> T reload(TileEntity tile, T into) {
        // Writes tile into a new tag and reads that tag into the blank tile passed in, then
        // returns it. The source tile itself is not changed.
        NBTTagCompound tag = new NBTTagCompound();
        tile.func_145841_b(tag);
        into.func_145839_a(tag);
        return into;
    }

    @Test
    void tilesKeepTheirStateThroughSaveAndLoad() {
        // A core placed as a block has no recipe name; it saves without one.
        MetaTileQuantumGenerator generator = place(world, 100, 70, 100, MetaBlockQuantumGenerator.instance);
        // A plain placed core reloads with a null recipe name.
        assertNull(reload(generator, new MetaTileQuantumGenerator()).getRecipeMultipartName());
        generator.setRecipeMultipartName("quantum");
        generator.setStorage(300);
        generator.func_70299_a(0, new ItemStack(BATTERY));
        MetaTileQuantumGenerator loadedGenerator = reload(generator, new MetaTileQuantumGenerator());
        assertEquals("quantum", loadedGenerator.getRecipeMultipartName());
        assertEquals(300, loadedGenerator.getStorage());
        // The loaded core reports a store of 1e8 and generation of 10, not the "quantum" recipe's
        // 1000. These are the same figures the Waila test shows under another recipe name.
        assertEquals(1e8, loadedGenerator.getMaxStorage());
        assertEquals(10, loadedGenerator.getGeneratingEnergy());
        assertSame(BATTERY, loadedGenerator.func_70301_a(0).func_77973_b());

        MetaTileAeAutoUnloader unloader = place(world, 100, 70, 110, MetaBlockAeAutoUnloader.instance);
        unloader.func_70299_a(2, backpack(4));
        // One meta-30 card in slot 6. The loaded tile reports it as a speed amplifier of 1.
        unloader.func_70299_a(6, new ItemStack(ItemMultiMaterial.instance, 1, 30));
        unloader.setProgressValue(45);
        unloader.setNeedDropCache(true);
        // A cached stack of 300, beyond the usual stack size of 64, has to come back whole after
        // the save.
        unloader.getCacheItemsStack().add(new ItemStack(Items.field_151044_h, 300));
        MetaTileAeAutoUnloader loadedUnloader = reload(unloader, new MetaTileAeAutoUnloader());
        assertEquals(45, loadedUnloader.getProgressValue());
        assertEquals(1, loadedUnloader.getSpeedAmplifier());
        assertTrue(loadedUnloader.isNeedDropCache());
        assertEquals(300, loadedUnloader.getCacheItemsStack().get(0).field_77994_a);
        // The backpack put into slot 2 comes back at index 2 of the cached backpacks, still
        // holding its 4 coal.
        assertEquals(4, coalIn(loadedUnloader.getCacheBackpacks().get(2)));

        MetaTileAeThaumometer thaumometer = place(world, 100, 70, 120, MetaBlockAeThaumometer.instance);
        // Sets two distinct values, 7 and 9, so a swap between the two saved fields would fail the
        // checks.
        thaumometer.setLastItemUpdateHashcode(7);
        thaumometer.setLastUpdateHashcode(9);
        MetaTileAeThaumometer loadedThaumometer = reload(thaumometer, new MetaTileAeThaumometer());
        assertEquals(7, loadedThaumometer.getLastItemUpdateHashcode());
        assertEquals(9, loadedThaumometer.getLastUpdateHashcode());
    }
}
