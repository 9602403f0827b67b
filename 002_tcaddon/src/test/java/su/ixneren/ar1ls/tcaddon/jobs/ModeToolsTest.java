/*
 * Exercises the addon's tools and weapons through logged-in players in the shared dimension 0
 * server world, asserting on blocks, stack damage, NBT tags, chat and tooltips. Helpers put an
 * item in a chosen slot with an optional "mode" tag, fill or count inclusive boxes of blocks,
 * spawn mobs at height 64, and press or release the upgrade-menu hotkey by posting a key input
 * event. Uses made on the client player change the server player's stack, so the mode and debug
 * tool tests give the item to both. Each test logs in its own player name and works at its own
 * coordinates.
 */
package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import thaumcraft.common.config.ConfigBlocks;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;
import su.ixneren.ar1ls.tcaddon.tweaker.dimensionConqueror.ZenDimensionConqueror;

/** The mode tools, the weapons, the Dimension Conqueror and the debug tool. */
class ModeToolsTest {
    private static World world;

    @BeforeAll
    static void start() {
        Launch.start(Side.CLIENT);
        world = Launch.serverWorld(0);
    }

    /**
     * A negative mode leaves the stack without a mode tag; the tests read tags with default -1 to
     * tell an absent tag from a set one. The slot is overwritten in place.
     */
    private static ItemStack give(EntityPlayer player, int slot, String name, int mode) {
        ItemStack stack = new ItemStack(GameRegistry.findItem(Main.MODID, name));
        if (mode >= 0) ItemNBTHelper.setInt(stack, "mode", mode);
        player.field_71071_by.field_70462_a[slot] = stack;
        return stack;
    }

    /**
     * Both corners are inclusive, so fill(-2, 62, 10, 2, 66, 10, ...) covers 5 x 5 x 1 = 25
     * blocks.
     */
    private static void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block block, int meta) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) world.func_147465_d(x, y, z, block, meta, 3);
    }

    /**
     * Same inclusive box as fill, counting the cells that hold exactly the given block.
     */
    private static int count(int x0, int y0, int z0, int x1, int y1, int z1, Block block) {
        int n = 0;
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) if (world.func_147439_a(x, y, z) == block) n++;
        return n;
    }

    /**
     * Height is always 64; the world argument lets a mob be spawned in a dimension other than the
     * shared one.
     */
    private static <T extends EntityLivingBase> T spawn(World w, T entity, double x, double z) {
        entity.func_70012_b(x, 64, z, 0, 0);
        w.func_72838_d(entity);
        return entity;
    }

    /**
     * Reads the newest chat line; on a player with no messages get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String lastMessage(EntityPlayer player) {
        return player.receivedMessages.get(player.receivedMessages.size() - 1).func_150260_c();
    }

    /**
     * The pressed state is set before the event is posted, so the handler that reads the key sees
     * the new state.
     */
    private static void key(boolean down) {
        HotkeysHandler.openUpgradeMenu.setPressed(down);
        FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
    }

    @Test
    void sneakKeyAndRightClickCycleTheModeOnTheServer() {
        EntityPlayerMP player = Launch.login("ModeUser");
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        // The server and client players each hold a pickaxe with no mode tag; the client one is
        // used and the server one is checked.
        ItemStack held = give(player, 0, "advMetaPickAxe", -1);
        give(client, 0, "advMetaPickAxe", -1);
        // Sneaking and the held key are both set before any use runs.
        client.func_70095_a(true);
        key(true);
        Runnable use = () -> client.func_71045_bC().func_77957_a(client.field_70170_p, client);

        use.run();
        // With no tag the first use stores mode 1, shown to the player as 2; two more uses go 1 ->
        // 2 -> 0, so the pickaxe cycles through three modes.
        assertEquals(1, ItemNBTHelper.getInt(held, "mode", -1));
        assertEquals("Mode changed: 2", lastMessage(player));
        List<String> tooltip = held.func_82840_a(player, false);
        assertTrue(tooltip.contains("Pickaxe mode: 2") && tooltip.contains("Sneak, hold I and right-click to switch the mode"), tooltip.toString());
        use.run();
        use.run();
        assertEquals(0, ItemNBTHelper.getInt(held, "mode", -1));

        // An item without modes on the server is refused; a released key sends nothing.
        player.field_71071_by.field_70462_a[0] = null;
        // The server slot is empty while the client still holds the pickaxe, so the server refuses
        // the switch.
        use.run();
        assertEquals("This mode cannot be used here", lastMessage(player));
        player.field_71071_by.field_70462_a[0] = held;
        key(false);
        // With the key released, the use leaves mode 0 unchanged.
        use.run();
        assertEquals(0, ItemNBTHelper.getInt(held, "mode", -1));
    }

    @Test
    void areaToolsBreakTheModesSquareOfTheirMaterials() {
        EntityPlayerMP player = Launch.login("Digger");
        // Pickaxe, 3x3 across a look along z: the planks and the ring around stay.
        ItemStack pick = give(player, 0, "advMetaPickAxe", 1);
        // A 5 x 5 stone wall in the plane z = 10 with planks at (1, 65, 10); mining its centre in
        // mode 1 clears the 3 x 3 around it.
        fill(-2, 62, 10, 2, 66, 10, Blocks.field_150348_b, 0);
        world.func_147465_d(1, 65, 10, Blocks.field_150344_f, 0, 3);
        player.field_71134_c.func_73084_b(0, 64, 10);
        // Of the 9 cells only the planks stay, so 8 turn to air and 25 - 9 = 16 stone remain in
        // the ring; the pickaxe takes 1 damage per block broken, 8 in all.
        assertEquals(8, count(-1, 63, 10, 1, 65, 10, Blocks.field_150350_a));
        assertEquals(16, count(-2, 62, 10, 2, 66, 10, Blocks.field_150348_b));
        assertEquals(8, pick.func_77960_j());

        // Breaker, 5x5 across a look along x (yaw 90): stone and dirt go, planks stay.
        give(player, 0, "advBreaker", 2);
        // Yaw 90 turns the look along x, so the square lies in the plane x = 20.
        player.field_70177_z = 90;
        fill(20, 62, -2, 20, 66, 2, Blocks.field_150346_d, 0);
        fill(20, 62, -2, 20, 63, 2, Blocks.field_150348_b, 0);
        world.func_147465_d(20, 66, 2, Blocks.field_150344_f, 0, 3);
        // Mode 2 covers the whole 5 x 5: the dirt and the lower stone rows go and only the corner
        // planks stay, 25 - 1 = 24.
        player.field_71134_c.func_73084_b(20, 64, 0);
        assertEquals(24, count(20, 62, -2, 20, 66, 2, Blocks.field_150350_a));

        // Shovel, 3x3 flat when looking down: the stone in it stays; mode 0 breaks only the block.
        give(player, 0, "advMetaShovel", 1);
        // Pitch 90 looks straight down, laying the 3 x 3 flat at y 60; the stone corner stays, so
        // 9 - 1 = 8 turn to air.
        player.field_70125_A = 90;
        fill(-30, 60, -1, -28, 60, 1, Blocks.field_150346_d, 0);
        world.func_147465_d(-28, 60, 1, Blocks.field_150348_b, 0, 3);
        player.field_71134_c.func_73084_b(-29, 60, 0);
        assertEquals(8, count(-30, 60, -1, -28, 60, 1, Blocks.field_150350_a));
        give(player, 0, "advMetaShovel", 0);
        fill(-30, 59, -1, -28, 59, 1, Blocks.field_150346_d, 0);
        player.field_71134_c.func_73084_b(-29, 59, 0);
        // Mode 0 on a fresh layer below clears just the clicked cell.
        assertEquals(1, count(-30, 59, -1, -28, 59, 1, Blocks.field_150350_a));
    }

    @Test
    void shovelCopiesTheClickedBlockOntoTheFace() {
        EntityPlayerMP player = Launch.login("Builder");
        ItemStack shovel = give(player, 0, "advMetaShovel", 1);
        player.field_71071_by.field_70462_a[1] = new ItemStack(Blocks.field_150347_e, 30);
        world.func_147465_d(40, 60, 40, Blocks.field_150347_e, 0, 3);
        // Clicking the top face (side 1) of the cobblestone at y 60 fills the 5 x 5 above it at y
        // 61, centred on that block.
        player.field_71134_c.func_73078_a(player, world, shovel, 40, 60, 40, 1, 0.5F, 1, 0.5F);
        assertEquals(25, count(38, 61, 38, 42, 61, 42, Blocks.field_150347_e));
        // 30 - 25 = 5 cobblestone are left in slot 1, and each block placed costs the shovel 1
        // damage.
        assertEquals(5, player.field_71071_by.field_70462_a[1].field_77994_a);
        assertEquals(25, shovel.func_77960_j());

        // Grass is copied as dirt, one a block; with nothing left, nothing is placed.
        ItemNBTHelper.setInt(shovel, "mode", 0);
        player.field_71071_by.field_70462_a[1] = new ItemStack(Blocks.field_150346_d, 1);
        world.func_147465_d(50, 60, 50, Blocks.field_150349_c, 0, 3);
        player.field_71134_c.func_73078_a(player, world, shovel, 50, 60, 50, 1, 0.5F, 1, 0.5F);
        assertSame(Blocks.field_150346_d, world.func_147439_a(50, 61, 50));
        assertNull(player.field_71071_by.field_70462_a[1]);
        // The single dirt is used up, so this click on side 2 leaves the cell at z 49 empty.
        player.field_71134_c.func_73078_a(player, world, shovel, 50, 60, 50, 2, 0.5F, 0.5F, 0);
        assertSame(Blocks.field_150350_a, world.func_147439_a(50, 60, 49));
    }

    @Test
    void hoeTillsElseBonemealsElseGrowsTrees() {
        EntityPlayerMP player = Launch.login("Farmer");
        ItemStack hoe = give(player, 0, "advMetaHoe", 1);
        fill(60, 60, -2, 64, 60, 2, Blocks.field_150349_c, 0);
        // Mode 1 tills the full 5 x 5 grass square around the clicked block, at 1 damage each.
        player.field_71134_c.func_73078_a(player, world, hoe, 62, 60, 0, 1, 0.5F, 1, 0.5F);
        assertEquals(25, count(60, 60, -2, 64, 60, 2, Blocks.field_150458_ak));
        assertEquals(25, hoe.func_77960_j());

        // Nothing to till: a sprout in the first cell is bonemealed, the saplings grow; the last cell is stone.
        Block sprout = new Sprout();
        // Stone fills the square so nothing can be tilled; the sprout sits in a corner, and two
        // Thaumcraft saplings with metadata 0 and 1 sit at the centre and beside it.
        fill(70, 60, -2, 74, 60, 2, Blocks.field_150348_b, 0);
        world.func_147465_d(70, 60, -2, sprout, 0, 3);
        world.func_147465_d(72, 60, 0, ConfigBlocks.blockCustomPlant, 0, 3);
        world.func_147465_d(73, 60, 1, ConfigBlocks.blockCustomPlant, 1, 3);
        hoe.func_77964_b(0);
        // The use still reports success although nothing was tilled.
        assertTrue(player.field_71134_c.func_73078_a(player, world, hoe, 72, 60, 0, 1, 0.5F, 1, 0.5F));
        assertEquals(1, world.func_72805_g(70, 60, -2));
        // Each sapling turns into a magical log that keeps its metadata, 0 and 1.
        assertSame(ConfigBlocks.blockMagicalLog, world.func_147439_a(72, 60, 0));
        assertEquals(0, world.func_72805_g(72, 60, 0));
        assertSame(ConfigBlocks.blockMagicalLog, world.func_147439_a(73, 60, 1));
        assertEquals(1, world.func_72805_g(73, 60, 1));
        assertEquals(1 + 5 + 25, hoe.func_77960_j());
    }

    /** A block bonemeal works on: each use raises its metadata. */
    private static class Sprout extends Block implements IGrowable {
        Sprout() {
            super(Material.field_151585_k);
        }

        /**
         * Reports itself growable on either side, whatever its state.
         */
        public boolean func_149851_a(World w, int x, int y, int z, boolean isClient) {
            return true;
        }

        /**
         * Always lets a bonemeal application go ahead.
         */
        public boolean func_149852_a(World w, Random random, int x, int y, int z) {
            return true;
        }

        /**
         * Metadata 1 after the hoe's use therefore means it was applied exactly once.
         */
        public void func_149853_b(World w, Random random, int x, int y, int z) {
            w.func_72921_c(x, y, z, w.func_72805_g(x, y, z) + 1, 3);
        }
    }

    @Test
    void swordHitsItsTargetsKindAroundItAndLiftsWhileBlocking() {
        EntityPlayerMP player = Launch.login("Fencer");
        ItemStack sword = give(player, 0, "advMetaSword", 1);
        // One hit on the target at x 100 also hurts the zombie about 5 blocks away, while the
        // zombie 10 blocks away and the skeleton right beside the target keep their full 20
        // health.
        EntityZombie target = spawn(world, new EntityZombie(world), 100, 0);
        EntityZombie near = spawn(world, new EntityZombie(world), 104, 3);
        EntityZombie far = spawn(world, new EntityZombie(world), 110, 0);
        EntitySkeleton other = spawn(world, new EntitySkeleton(world), 101, 0);
        player.func_71059_n(target);
        assertTrue(target.func_110143_aJ() < 20 && near.func_110143_aJ() < 20);
        assertEquals(20, far.func_110143_aJ());
        assertEquals(20, other.func_110143_aJ());

        // Blocking: the player rises, things nearby are pushed off, the sword wears 1 each 20 ticks.
        player.func_70012_b(200.5, 64, 0.5, 0, 0);
        EntityZombie pushed = spawn(world, new EntityZombie(world), 202.5, 0.5);
        sword.func_77964_b(0);
        sword.func_77957_a(world, player);
        world.tick();
        // After that tick the player moves up, the zombie moves along +x away from the player, and
        // the sword has taken 1 damage.
        assertTrue(player.field_70181_x > 0 && pushed.field_70159_w > 0);
        assertEquals(1, sword.func_77960_j());
    }

    @Test
    void weaponsHitAndRepairThemselves() {
        EntityPlayerMP player = Launch.login("Duelist");
        ItemStack rapier = give(player, 0, "advManaRapier", -1);
        EntityZombie target = spawn(world, new EntityZombie(world), 300, 0);
        target.field_70181_x = 1;
        player.func_71059_n(target);
        // One hit costs the rapier 2 damage, cuts the target's upward motion from 1 to 0.8 and
        // sets its hurt timer to 15.
        assertEquals(2, rapier.func_77960_j());
        assertEquals(0.8, target.field_70181_x, 1e-9);
        assertEquals(15, target.field_70172_ad);

        ItemStack blood = give(player, 1, "advBloodRapier", -1);
        ItemStack axe = give(player, 2, "advSkullAxe", -1);
        blood.func_77964_b(10);
        axe.func_77964_b(10);
        // Over 20 ticks each damaged weapon repairs by exactly 1: 2 -> 1, 10 -> 9 and 10 -> 9.
        for (int i = 0; i < 20; i++) world.tick();
        assertEquals(1, rapier.func_77960_j());
        assertEquals(9, blood.func_77960_j());
        assertEquals(9, axe.func_77960_j());

        // The named rapiers change icon.
        Item item = rapier.func_77973_b();
        // Every method of each icon proxy returns the name it was registered with, so the strings
        // compared below are the registered names.
        item.func_94581_a(name -> (IIcon) Proxy.newProxyInstance(IIcon.class.getClassLoader(), new Class<?>[]{IIcon.class}, (p, m, a) -> name));
        assertEquals("metathaumcraft:advManaRapier", item.func_77650_f(rapier).func_94215_i());
        // Naming the stack "Father" or "rakoka" switches it to that rapier's icon.
        assertEquals("metathaumcraft:fatherRapier", item.func_77650_f(rapier.func_151001_c("Father")).func_94215_i());
        assertEquals("metathaumcraft:rakokaRapier", item.func_77650_f(rapier.func_151001_c("rakoka")).func_94215_i());
    }

    @Test
    void dimensionConquerorLevelsUpByKillsInItsDimension() {
        EntityPlayerMP player = Launch.login("Conqueror");
        // Registers the blade for the dimension named "safari"; dimension 7 is renamed to match.
        ZenDimensionConqueror.addRecipe("SafariBlade", "safari", new int[]{1, 2, 3}, new int[]{1, 4, 9}, new int[]{0, 3, 5});
        World safari = Launch.serverWorld(7);
        safari.field_73011_w.dimensionName = "safari";
        ItemStack sword = give(player, 0, "dimensionConqueror", -1);

        // A kill elsewhere and a survivor count nothing.
        EntityZombie elsewhere = spawn(world, new EntityZombie(world), 400, 0);
        // Health 1 so a single hit kills; the safari zombie spawned next is at full health and
        // survives the hit.
        elsewhere.func_70606_j(1);
        player.func_71059_n(elsewhere);
        player.func_71059_n(spawn(safari, new EntityZombie(safari), 0, 0));
        // Neither counted, so the kills tag is still absent and reads the default -1.
        assertEquals(-1, ItemNBTHelper.getInt(sword, "kills", -1));

        // Each row is kills, level and amplifier after one more safari kill: level 2 arrives at 3
        // kills with amplifier 4, level 3 at 5 kills with amplifier 9, in line with the registered
        // {0, 3, 5} and {1, 4, 9}.
        int[][] expected = {{2, 1, 1}, {3, 2, 4}, {4, 2, 4}, {5, 3, 9}, {6, 3, 9}};
        for (int[] step : expected) {
            EntityZombie victim = spawn(safari, new EntityZombie(safari), 0, 0);
            victim.func_70606_j(1);
            player.func_71059_n(victim);
            assertEquals(step[0], ItemNBTHelper.getInt(sword, "kills", -1));
            assertEquals(step[1], ItemNBTHelper.getInt(sword, "level", 1));
            assertEquals(step[2], ItemNBTHelper.getInt(sword, "amplifier", 1));
        }
        List<String> tooltip = sword.func_82840_a(player, false);
        // The tooltip reflects the last row: level 3, amplifier 9, 6 kills.
        assertTrue(tooltip.contains("Level: 3") && tooltip.contains("Amplifier: 9") && tooltip.contains("Kills: 6"), tooltip.toString());
    }

    @Test
    void debugToolStaysWithListedPlayersAndTogglesDepth() {
        EntityPlayerMP intruder = Launch.login("Intruder");
        give(intruder, 3, "metaDebugTool", -1);
        world.tick();
        // One tick takes the tool away from this player.
        assertNull(intruder.field_71071_by.field_70462_a[3]);

        EntityPlayerMP admin = Launch.login("PlayerAlpha");
        ItemStack tool = give(admin, 0, "metaDebugTool", -1);
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        give(client, 0, "metaDebugTool", -1);
        world.tick();
        // PlayerAlpha keeps the very same stack instance, not a replacement.
        assertSame(tool, admin.field_71071_by.field_70462_a[0]);
        assertEquals("Meta Debug Tool", tool.func_82833_r());
        // Used on the client, the server stack's depth tag flips; each read uses the opposite of
        // the expected value as default, so only a written tag passes.
        client.func_71045_bC().func_77957_a(client.field_70170_p, client);
        assertTrue(ItemNBTHelper.getBoolean(tool, "depth", false));
        client.func_71045_bC().func_77957_a(client.field_70170_p, client);
        assertFalse(ItemNBTHelper.getBoolean(tool, "depth", true));
    }

    @Test
    void orientationFacesDownForABlockAboveTheEyes() {
        EntityPlayerMP player = Launch.login("Placer");
        // From where login leaves the player, a block at y 70 is above the eyes and gives DOWN,
        // one at y 60 gives UP.
        assertSame(ForgeDirection.DOWN, Utils.determineOrientation(0, 70, 0, player));
        assertSame(ForgeDirection.UP, Utils.determineOrientation(0, 60, 0, player));
    }
}
