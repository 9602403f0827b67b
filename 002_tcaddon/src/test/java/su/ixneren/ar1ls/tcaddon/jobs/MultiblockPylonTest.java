/*
 * Runs a server started through Launch with one engineer player, one shared Engineer's Key stack
 * and four blueprints registered once in start(). Each test lays blocks with set and picks the
 * key's mode with mode(), which writes it into the stack's NBT. It then acts through use, which
 * puts a stack in the selected hotbar slot, waits 20 ticks, right-clicks and returns the newest
 * chat line, and asserts on tiles, block metadata and messages. The world, player and key are
 * shared by every test, so each test sets its own mode first and works at its own coordinates.
 */
package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.wands.WandRod;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.lib.research.ResearchManager;
import thaumcraft.common.tiles.TileJarFillable;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockGHMaterialGlass;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockGHMaterialStone;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockGHMaterialWood;
import su.ixneren.ar1ls.tcaddon.common.block.advHellFurnace.MetaHellObsidian;
import su.ixneren.ar1ls.tcaddon.common.block.aspectPylon.MetaBlockAspectPylon;
import su.ixneren.ar1ls.tcaddon.common.block.lensExtrapolator.MetaBlockLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultipartObject.BlockWithMeta;
import su.ixneren.ar1ls.tcaddon.common.tile.aspectPylon.MetaTileAspectPylon;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartTileEntity;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouseNozzle;
import su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator.MetaTileLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGeneratorNozzle;
import su.ixneren.ar1ls.tcaddon.tweaker.multipart.ZenMultipartBlueprintRecipe;

/**
 * Multiblocks built with the Engineer's Key and taken apart, nozzles, key modes, aspect
 * pylons and essentia drain, on the server of the launcher-started mods.
 */
class MultiblockPylonTest {
    private static World world;
    private static EntityPlayerMP player;
    /**
     * The one key stack all tests use; mode() rewrites its "mode" tag in place, so a test relying
     * on a mode must set it before use.
     */
    private static ItemStack key;
    private static Block stone, glass, wood;

    @BeforeAll
    static void start() {
        // Must come first: the world, the login and the registry lookups below all need the
        // started server.
        Launch.start(Side.SERVER);
        world = Launch.serverWorld(0);
        player = Launch.login("engineer");
        key = new ItemStack(GameRegistry.findItem("metathaumcraft", "metaEngineersKey"));
        ResearchManager.completeResearch(player, "WARP");
        stone = MetaBlockGHMaterialStone.instance;
        glass = MetaBlockGHMaterialGlass.instance;
        wood = MetaBlockGHMaterialWood.instance;
        // Blueprint cells are MineTweaker item stacks of the three greenhouse material blocks at
        // metadata 0.
        IItemStack s = stack(stone), g = stack(glass), w = stack(wood);
        // layers bottom up, rows along z, columns along x; the centre (stone) becomes the core
        ZenMultipartBlueprintRecipe.addRecipe("greenHouse", new IItemStack[][][] {
            {{s, s, s}, {s, s, s}, {s, s, s}},
            {{g, w, g}, {g, s, g}, {g, null, g}},
            {{g, g, g}, {g, g, g}, {g, g, g}}}, w);
        // A single row of glass, wood, glass; the pylon test builds it by using the key on its
        // wood centre.
        ZenMultipartBlueprintRecipe.addRecipe("lensExtrapolator", new IItemStack[][][] {{{g, w, g}}}, null);
        // The three numbers come back from the built generator as generating energy 5, max storage
        // 1000 and energy out 50, as the nozzle test checks.
        ZenMultipartBlueprintRecipe.addRecipeQGen("quantum", new IItemStack[][][] {{{s, g, w}}}, s, 5, 1000, 50, false, false);
        IItemStack ore = stack(Blocks.field_150366_p), hell = stack(MetaHellObsidian.instance);
        // The same generator settings on a row with hell obsidian in the centre cell.
        ZenMultipartBlueprintRecipe.addRecipeQGen("hellGenerator", new IItemStack[][][] {{{ore, hell, ore}}}, ore, 5, 1000, 50, false, false);
    }

    private static IItemStack stack(Block block) {
        return MineTweakerMC.getIItemStack(new ItemStack(block));
    }

    private static void set(int x, int y, int z, Block block) {
        world.func_147465_d(x, y, z, block, 0, 3);
    }

    /**
     * Lays the greenhouse blueprint from its low corner: i walks the layers up y, j the rows along
     * z, k the columns along x. The bottom layer is stone and the rest glass, then the middle
     * layer's centre column becomes wood, stone and air, matching {g, w, g}, {g, s, g}, {g, null,
     * g}; for layGreenhouse(10, 70, 10) the stone core lands at 11, 71, 11.
     */
    private static void layGreenhouse(int x, int y, int z) {
        for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) for (int k = 0; k < 3; k++) set(x + k, y + i, z + j, i == 0 ? stone : glass);
        set(x + 1, y + 1, z, wood);
        set(x + 1, y + 1, z + 1, stone);
        set(x + 1, y + 1, z + 2, Blocks.field_150350_a);
    }

    /**
     * The key's cooldown and the tiles' updates only advance through these ticks.
     */
    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /** Waits out the key's cooldown, then right-clicks the block's top with the held stack. */
    private static String use(ItemStack held, int x, int y, int z) {
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = held;
        tick(20);
        player.field_71134_c.func_73078_a(player, world, held, x, y, z, 1, 0.5f, 1f, 0.5f);
        // If the use sent nothing, this is an older message.
        return lastMessage();
    }

    private static String lastMessage() {
        // An empty string stands for no message, so callers never get null.
        return player.receivedMessages.isEmpty() ? "" : player.receivedMessages.get(player.receivedMessages.size() - 1).func_150260_c();
    }

    private static String mode(String mode) {
        ItemNBTHelper.setString(key, "mode", mode);
        return mode;
    }

    @Test
    void keyBuildsARegisteredBlueprintAndTellsWhyNot() {
        mode("CONSTRUCT_MULTIPART");
        set(5, 70, 5, Blocks.field_150348_b);
        // A lone vanilla block matches no registered blueprint.
        assertEquals("Engineer's Key: No multiblock is built from this block", use(key, 5, 70, 5));

        layGreenhouse(10, 70, 10);
        set(12, 72, 12, Blocks.field_150350_a);
        // With the top corner 12, 72, 12 cleared the blueprint is incomplete; the message names
        // the missing block and its position, although the key was used on a corner, not the
        // centre.
        assertEquals("Engineer's Key: Greenhouse Glass expected at 12, 72, 12", use(key, 10, 72, 10));
        // A refused build leaves the used block as it was.
        assertSame(glass, world.func_147439_a(10, 72, 10));

        set(12, 72, 12, glass);
        assertEquals("Engineer's Key: Multiblock built: greenHouse", use(key, 10, 72, 10));
        // The core tile is at the centre stone 11, 71, 11, at metadata 0, remembers stone as its
        // block and faces 2.
        MetaTileAdvGreenHouse core = assertInstanceOf(MetaTileAdvGreenHouse.class, world.func_147438_o(11, 71, 11));
        assertEquals(0, world.func_72805_g(11, 71, 11));
        assertEquals(new BlockWithMeta(stone, 0), core.getBlockWithMeta());
        assertEquals(2, core.getFacing());
        // A null blueprint cell stays air.
        assertSame(Blocks.field_150350_a, world.func_147439_a(11, 71, 12));
        // The wood cell in front of the core and a glass corner both become nozzle tiles that
        // remember the block they replaced; the corner's block turns into the greenhouse block at
        // metadata 1.
        MetaTileAdvGreenHouseNozzle access = assertInstanceOf(MetaTileAdvGreenHouseNozzle.class, world.func_147438_o(11, 71, 10));
        MetaTileAdvGreenHouseNozzle corner = assertInstanceOf(MetaTileAdvGreenHouseNozzle.class, world.func_147438_o(12, 72, 12));
        assertEquals(new BlockWithMeta(wood, 0), access.getBlockWithMeta());
        assertEquals(new BlockWithMeta(glass, 0), corner.getBlockWithMeta());
        assertSame(MetaBlockAdvGreenHouse.instance, world.func_147439_a(12, 72, 12));
        assertEquals(1, world.func_72805_g(12, 72, 12));
        // One tick runs before getPrimaryTile is read, letting the nozzle find its core.
        tick(1);
        assertSame(core, access.getPrimaryTile());
        // Only the access nozzle exposes inventory slots on side 0; the glass corner exposes none.
        assertTrue(access.func_94128_d(0).length > 0);
        assertEquals(0, corner.func_94128_d(0).length);

        // A blueprint cell of hell obsidian is built by the key, not refused as a hell furnace.
        set(40, 70, 10, Blocks.field_150366_p);
        set(41, 70, 10, MetaHellObsidian.instance);
        set(42, 70, 10, Blocks.field_150366_p);
        assertEquals("Engineer's Key: Multiblock built: hellGenerator", use(key, 41, 70, 10));
        assertInstanceOf(MetaTileQuantumGenerator.class, world.func_147438_o(41, 70, 10));
    }

    @Test
    void breakingAPartRestoresEveryBlockAndDropsTheCoreInventory() {
        mode("CONSTRUCT_MULTIPART");
        // The core lands at 31, 71, 11 and gets seven items in slot 19.
        layGreenhouse(30, 70, 10);
        use(key, 30, 70, 10);
        MetaTileAdvGreenHouse core = assertInstanceOf(MetaTileAdvGreenHouse.class, world.func_147438_o(31, 71, 11));
        core.func_70299_a(19, new ItemStack(Items.field_151044_h, 7));
        // The entity count before breaking, so the drop is the entity at this index afterwards.
        int items = world.field_72996_f.size();

        // Breaking the top corner part takes the whole structure down.
        assertTrue(player.field_71134_c.func_73084_b(32, 72, 12));
        for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) for (int k = 0; k < 3; k++) {
            // Rebuilds layGreenhouse's layout cell by cell: stone at the bottom, glass on top, and
            // in the middle layer wood, stone and air along the centre column with glass
            // elsewhere.
            Block expected = i == 0 ? stone : i == 2 ? glass : k == 1 && j == 0 ? wood : k == 1 && j == 1 ? stone : k == 1 ? Blocks.field_150350_a : glass;
            assertSame(expected, world.func_147439_a(30 + k, 70 + i, 10 + j), "at " + k + " " + i + " " + j);
            assertNull(world.func_147438_o(30 + k, 70 + i, 10 + j));
        }
        // Exactly one entity is added, the core's seven items as one stack; restoring the parts
        // drops nothing else.
        assertEquals(items + 1, world.field_72996_f.size());
        ItemStack dropped = ((EntityItem) world.field_72996_f.get(items)).func_92059_d();
        assertSame(Items.field_151044_h, dropped.func_77973_b());
        assertEquals(7, dropped.field_77994_a);
    }

    @Test
    void nozzlesForwardToTheirCoreEvenAtCoordinateZero() {
        mode("CONSTRUCT_MULTIPART");
        set(-1, 70, 30, stone);
        set(0, 70, 30, glass);
        set(1, 70, 30, wood);
        // Using the key on an end cell of this blueprint gives the centre message instead of a
        // build.
        assertEquals("Engineer's Key: Use the key on the centre of the multiblock", use(key, -1, 70, 30));
        // Used on the glass centre at x = 0 it builds the generator there.
        assertEquals("Engineer's Key: Multiblock built: quantum", use(key, 0, 70, 30));
        MetaTileQuantumGenerator generator = assertInstanceOf(MetaTileQuantumGenerator.class, world.func_147438_o(0, 70, 30));
        assertEquals("quantum", generator.getRecipeMultipartName());
        assertEquals(5, generator.getGeneratingEnergy());
        assertEquals(1000, generator.getMaxStorage());
        assertEquals(50, generator.getEnergyOut());
        // The stone end at x = -1 becomes the output nozzle, the wood end at x = 1 a plain one.
        MetaTileQuantumGeneratorNozzle output = (MetaTileQuantumGeneratorNozzle) world.func_147438_o(-1, 70, 30);
        MetaTileQuantumGeneratorNozzle plain = (MetaTileQuantumGeneratorNozzle) world.func_147438_o(1, 70, 30);
        tick(1);
        assertSame(generator, output.getPrimaryTile());
        generator.setStorage(300);
        // With 300 stored the output nozzle offers 50, the energy out limit, while the plain
        // nozzle offers 0.
        assertEquals(50, output.getOfferedEnergy());
        assertEquals(0, plain.getOfferedEnergy());

        layGreenhouse(10, 70, 30);
        use(key, 10, 70, 30);
        tick(1);
        MetaTileAdvGreenHouse core = (MetaTileAdvGreenHouse) world.func_147438_o(11, 71, 31);
        // The wood access nozzle, in front of the core at 11, 71, 31.
        MetaTileAdvGreenHouseNozzle nozzle = (MetaTileAdvGreenHouseNozzle) world.func_147438_o(11, 71, 30);
        // An item put into the nozzle's slot 19 shows up in the core's slot 19; mana and the
        // container class are passed on the same way.
        nozzle.func_70299_a(19, new ItemStack(Items.field_151044_h));
        assertSame(Items.field_151044_h, core.func_70301_a(19).func_77973_b());
        nozzle.receiveMana(500);
        assertEquals(500, core.getCurrentMana());
        assertEquals(core.getContainer(player).getClass(), nozzle.getContainer(player).getClass());
    }

    @Test
    void sneakUseCyclesTheModesAfterTheCooldown() {
        // A new stack with no mode tag, so the first switch starts from no mode.
        ItemStack fresh = new ItemStack(key.func_77973_b());
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = fresh;
        player.func_70095_a(true);
        // Waits out any cooldown left from this player's earlier uses.
        tick(20);
        // The order the switches take from a stack with no mode.
        String[] modes = {"LINK_ASPECT_PYLON", "UNBIND_ASPECT_PYLON", "CONSTRUCT_MULTIPART"};
        for (String expected : modes) {
            fresh.func_77957_a(world, player);
            assertEquals(expected, ItemNBTHelper.getString(fresh, "mode", null));
            // A second switch right away is refused with the cooldown message and leaves the mode;
            // the 20 ticks after it clear the cooldown for the next round.
            fresh.func_77957_a(world, player);
            assertEquals(expected, ItemNBTHelper.getString(fresh, "mode", null));
            assertEquals("Engineer's Key: The key is cooling down", lastMessage());
            tick(20);
        }
        player.func_70095_a(false);
        // Without sneaking the same use leaves the mode as it is.
        fresh.func_77957_a(world, player);
        assertEquals("CONSTRUCT_MULTIPART", ItemNBTHelper.getString(fresh, "mode", null));

        // The cooldown is each player's own: right after the engineer's switch, another player's key switches too.
        EntityPlayerMP other = Launch.login("apprentice");
        ItemStack second = new ItemStack(key.func_77973_b());
        other.field_71071_by.field_70462_a[other.field_71071_by.field_70461_c] = second;
        other.func_70095_a(true);
        player.func_70095_a(true);
        fresh.func_77957_a(world, player);
        second.func_77957_a(world, other);
        assertEquals("LINK_ASPECT_PYLON", ItemNBTHelper.getString(second, "mode", null));
        // The engineer stops sneaking; the second player stays logged in and sneaking.
        player.func_70095_a(false);
    }

    /**
     * Puts a vanilla block under the spot and uses the pylon item with damage 1 on its top, so the
     * pylon lands at x, y, z after use's 20 ticks.
     */
    private static MetaTileAspectPylon placePylon(int x, int y, int z) {
        set(x, y - 1, z, Blocks.field_150348_b);
        use(new ItemStack(MetaBlockAspectPylon.instance, 1, 1), x, y - 1, z);
        return assertInstanceOf(MetaTileAspectPylon.class, world.func_147438_o(x, y, z));
    }

    private static TileJarFillable jar(int x, int y, int z, Aspect aspect, int amount) {
        TileJarFillable jar = new TileJarFillable();
        world.func_147455_a(x, y, z, jar);
        jar.addToContainer(aspect, amount);
        return jar;
    }

    @Test
    void pylonIsPlacedKeptLinkedAndFeedsItsMachines() {
        // The pylon is saved to NBT and read into a new tile; both must show facing 2 and the same
        // drain, range, transfer and limit settings.
        MetaTileAspectPylon pylon = placePylon(20, 80, 40);
        NBTTagCompound saved = new NBTTagCompound();
        pylon.func_145841_b(saved);
        MetaTileAspectPylon loaded = new MetaTileAspectPylon();
        loaded.func_145839_a(saved);
        for (MetaTileAspectPylon p : new MetaTileAspectPylon[] {pylon, loaded}) {
            assertEquals(2, p.getFacing());
            assertEquals(10, p.getAspectDrainSpeed());
            assertEquals(10, p.getAspectHandleRange());
            assertEquals(20, p.getTransferMaxRange());
            assertEquals(10, p.getAspectTransferSpeed());
            assertEquals(100, p.getAspectLimit());
        }

        mode("CONSTRUCT_MULTIPART");
        set(24, 80, 40, glass);
        set(25, 80, 40, wood);
        set(26, 80, 40, glass);
        // Without a wand holding the vis the build is refused, naming the cost.
        assertEquals("Engineer's Key: A wand holding 50 aer, 50 terra vis is needed", use(key, 25, 80, 40));
        ItemWandCasting wandItem = new ItemWandCasting();
        ItemStack wand = new ItemStack(wandItem);
        wandItem.setRod(wand, new WandRod("engineerRod", 100, null, 0));
        wandItem.addRealVis(wand, Aspect.AIR, 6000, true);
        wandItem.addRealVis(wand, Aspect.EARTH, 5000, true);
        // The wand sits in hotbar slot 8, not the held slot, with 6000 air and 5000 earth.
        player.field_71071_by.field_70462_a[8] = wand;
        assertEquals("Engineer's Key: Multiblock built: lensExtrapolator", use(key, 25, 80, 40));
        // The sum falls from 11000 to 1000, so 10000 is taken for the 50 aer and 50 terra named in
        // the message.
        assertEquals(1000, wandItem.getVis(wand, Aspect.AIR) + wandItem.getVis(wand, Aspect.EARTH));
        MetaTileLensExtrapolator lens = assertInstanceOf(MetaTileLensExtrapolator.class, world.func_147438_o(25, 80, 40));
        set(50, 80, 40, MetaBlockLensExtrapolator.instance);
        // Two blocks above the pylon, inside its handle range of 10.
        TileJarFillable jar = jar(20, 82, 40, Aspect.AIR, 30);

        player.func_70095_a(true);
        mode("LINK_ASPECT_PYLON");
        // Before a pylon is selected, a multiblock part rejects the link mode.
        assertEquals("Engineer's Key: This mode cannot be used here", use(key, 24, 80, 40));
        assertEquals("Engineer's Key: Pylon selected", use(key, 20, 80, 40));
        // The lens block at x 50 is 30 from the pylon at x 20, past its transfer range of 20.
        assertEquals("Engineer's Key: Out of range", use(key, 50, 80, 40));
        assertEquals("Engineer's Key: Linked", use(key, 26, 80, 40));
        // After 20 ticks the jar's 30 air has gone through the pylon into the linked lens.
        tick(20);
        assertEquals(30, lens.getAspectMap().getDouble(Aspect.AIR));
        assertEquals(0, jar.amount);
        NBTTagCompound linked = new NBTTagCompound();
        pylon.func_145841_b(linked);
        loaded.func_145839_a(linked);
        assertEquals(pylon.getTilePosition(), loaded.getTilePosition());

        // The other end cell links as a second entry, so one link is left after unbinding x 26.
        assertEquals("Engineer's Key: Linked", use(key, 24, 80, 40));
        mode("UNBIND_ASPECT_PYLON");
        assertEquals("Engineer's Key: Unbound", use(key, 26, 80, 40));
        assertEquals("Engineer's Key: Nothing to unbind", use(key, 26, 80, 40));
        assertEquals(1, pylon.getTilePosition().size());
        // Unbind used on the pylon itself clears every link.
        assertEquals("Engineer's Key: Links cleared", use(key, 20, 80, 40));
        assertTrue(pylon.getTilePosition().isEmpty());
        player.func_70095_a(false);
    }

    @Test
    void drainTakesAllowedAspectsInRangeAtItsSpeedUpToTheLimit() {
        MetaTileAspectPylon pylon = placePylon(60, 80, 60);
        // Distances from the pylon at 60, 80, 60: near is 10 along z, other 10 along x, far 11
        // along x, and the motus jar sits right above.
        TileJarFillable near = jar(60, 80, 70, Aspect.AIR, 60), other = jar(50, 80, 60, Aspect.AIR, 60);
        TileJarFillable far = jar(71, 80, 60, Aspect.AIR, 40);
        TileJarFillable compound = jar(60, 81, 60, Aspect.getAspect("motus"), 40);
        // After 5 ticks the pylon holds 10 air, its drain speed.
        tick(5);
        assertEquals(10, pylon.getAspectMap().getDouble(Aspect.AIR));
        tick(60);
        // Draining stops at the limit of 100: the two jars in range started with 120, leaving 20
        // between them.
        assertEquals(100, pylon.getAspectMap().getDouble(Aspect.AIR));
        assertEquals(20, near.amount + other.amount);
        // The jar 11 away is past the handle range of 10 and the motus jar is not drained, so both
        // keep 40.
        assertEquals(40, far.amount);
        assertEquals(40, compound.amount);
    }
}
