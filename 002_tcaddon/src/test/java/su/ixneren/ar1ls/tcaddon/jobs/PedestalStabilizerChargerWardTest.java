/*
 * Starts a client-side Launch with three logged-in players, the last being the client's own
 * player, and keeps both the server world and the client's world. Tests place blocks and tiles
 * directly or through click, which puts a stack in a player's selected slot and uses it on a block
 * face, then advance the server with tick and check tiles, inventories, entities and chat. Each
 * test works at its own coordinates; the stabilizer and warding stone tests also set blocks in,
 * tick or read the client world to check the client's copy.
 */
package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.wands.WandRod;
import thaumcraft.common.config.ConfigBlocks;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.tiles.TileArcaneWorkbench;
import thaumcraft.common.tiles.TileJarFillable;
import thaumcraft.common.tiles.TileNode;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.common.block.advancedWardingStone.MetaAiryBlock;
import su.ixneren.ar1ls.tcaddon.common.block.ancientPedestal.MetaBlockAncientPedestal;
import su.ixneren.ar1ls.tcaddon.common.event.EventMetaWardingStone;
import su.ixneren.ar1ls.tcaddon.common.network.PacketUpdateWardingStoneState;
import su.ixneren.ar1ls.tcaddon.common.objects.ancientPedestal.MetaPedestalRecipeObject;
import su.ixneren.ar1ls.tcaddon.common.tile.ancientPedestal.MetaTileAncientPedestal;
import su.ixneren.ar1ls.tcaddon.common.tile.nodeStabilizer.MetaTileNodeStabilizer;
import su.ixneren.ar1ls.tcaddon.common.tile.wardingStone.MetaTileWardingStone;
import su.ixneren.ar1ls.tcaddon.common.tile.wardingStone.MetaTileWardingStoneFence;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;
import su.ixneren.ar1ls.tcaddon.tweaker.ancientPedestal.ZenAncientPedestal;
import su.ixneren.ar1ls.tcaddon.tweaker.ancientPedestal.ZenMob;
import su.ixneren.lib.api.hotbarnotify.BarNotify;

/** The ancient pedestal, the node stabilizer, the magic workbench charger and the advanced warding stone. */
class PedestalStabilizerChargerWardTest {
    static World world;
    static World client;
    /**
     * far stands 100 blocks from the pedestal during the trial, bob 10 and the editor at the
     * origin.
     */
    static EntityPlayerMP far, bob, editor;

    @BeforeAll
    static void start() {
        Launch.start(Side.CLIENT);
        far = Launch.login("Far");
        bob = Launch.login("Bob");
        // The last login is the client's player; the default config makes it a pedestal editor.
        editor = Launch.login("PlayerAlpha");
        world = Launch.serverWorld(0);
        // The client's own world; the stabilizer test sets its blocks in both worlds.
        client = Minecraft.func_71410_x().field_71441_e;
    }

    private static Block block(String name) {
        return GameRegistry.findBlock(Main.MODID, name);
    }

    /**
     * Returns the use call's result; the hit point is the face centre.
     */
    private static boolean click(EntityPlayerMP player, ItemStack held, int x, int y, int z, int side) {
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = held;
        return player.field_71134_c.func_73078_a(player, world, held, x, y, z, side, 0.5F, 0.5F, 0.5F);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    @Test
    void pedestalTrialSpawnsMobsCountsKillsAndReleasesTheItem() {
        // Two sticks as one stack, radius 5 (read back below) and two zombies as the trial's mobs.
        ZenAncientPedestal.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151055_y, 2)), 3, "FF0000", "0000FF", 5,
                new MetaPedestalRecipeObject.Mob[] { ZenMob.create("Zombie", 2) });
        far.func_70012_b(100.5, 64, 0.5, 0, 0);
        bob.func_70012_b(0.5, 64, 10.5, 0, 0);
        editor.func_70012_b(0.5, 64, 0.5, 0, 0);
        world.func_147449_b(0, 63, 3, Blocks.field_150348_b);
        // Placing on the stone's top face puts the pedestal tile at 0, 64, 3.
        click(editor, new ItemStack(MetaBlockAncientPedestal.instance), 0, 63, 3, 1);
        MetaTileAncientPedestal pedestal = (MetaTileAncientPedestal) world.func_147438_o(0, 64, 3);

        // Only an editor puts an item on it; one stick matches no recipe (the size counts) and starts nothing.
        click(bob, new ItemStack(Items.field_151055_y, 2), 0, 64, 3, 1);
        assertNull(pedestal.func_70301_a(0));
        click(editor, new ItemStack(Items.field_151055_y, 1), 0, 64, 3, 1);
        tick(1);
        assertFalse(pedestal.isActive());
        // The editor's empty-hand click takes the single stick back before the stack of two is
        // placed.
        click(editor, null, 0, 64, 3, 1);
        click(editor, new ItemStack(Items.field_151055_y, 2), 0, 64, 3, 1);
        // The editor's hand is empty once the two sticks are on; one tick later the trial is
        // active.
        assertNull(editor.func_71045_bC());
        tick(1);
        assertTrue(pedestal.isActive());
        assertEquals(5, pedestal.getSphereKeys().get(0).getRadius());
        assertTrue(bob.receivedMessages.toString().contains("A trial has begun at the Ancient Pedestal"));
        // bob, 10 away, hears of the trial; far, 100 away, gets no message.
        assertTrue(far.receivedMessages.isEmpty());

        // The mobs come when the test time has run out, within the radius.
        assertTrue(zombies().isEmpty());
        tick(2);
        List<EntityZombie> zombies = zombies();
        assertEquals(2, zombies.size());
        // A squared distance of at most 25, radius 5 squared, from the pedestal's centre.
        for (EntityZombie zombie : zombies) assertTrue(zombie.func_70092_e(0.5, 64, 3.5) <= 25);

        // The item stays until every mob is killed.
        click(bob, null, 0, 64, 3, 1);
        // 100 damage kills the first zombie, but with one still alive the trial goes on and bob's
        // empty-hand click leaves both sticks.
        zombies.get(0).func_70097_a(DamageSource.func_76365_a(bob), 100);
        tick(1);
        assertTrue(pedestal.isActive() && !pedestal.isCanExtract());
        click(bob, null, 0, 64, 3, 1);
        assertEquals(2, pedestal.func_70301_a(0).field_77994_a);
        zombies.get(1).func_70097_a(DamageSource.func_76365_a(bob), 100);
        tick(1);
        assertTrue(!pedestal.isActive() && pedestal.isCanExtract() && pedestal.isAlreadyUsed());
        tick(5);
        assertTrue(zombies().isEmpty());
        // After the trial bob's empty-hand click moves both sticks into his selected slot.
        click(bob, null, 0, 64, 3, 1);
        assertNull(pedestal.func_70301_a(0));
        assertEquals(2, bob.field_71071_by.func_70301_a(bob.field_71071_by.field_70461_c).field_77994_a);

        // The facing set at placement is saved.
        NBTTagCompound tag = new NBTTagCompound();
        pedestal.func_145841_b(tag);
        MetaTileAncientPedestal loaded = new MetaTileAncientPedestal();
        loaded.func_145839_a(tag);
        assertEquals(2, loaded.getFacing());

        // Taking the stack back with room for one stick only: one goes to the inventory, one drops.
        click(editor, new ItemStack(Items.field_151055_y, 2), 0, 64, 3, 1);
        // Filling the 36 main slots leaves the held 63 sticks as the only room, one short of 64.
        for (int slot = 0; slot < 36; slot++) editor.field_71071_by.field_70462_a[slot] = new ItemStack(Blocks.field_150348_b, 64);
        click(editor, new ItemStack(Items.field_151055_y, 63), 0, 64, 3, 1);
        assertEquals(64, editor.func_71045_bC().field_77994_a);
        // The second stick is the newest entity, dropped with a size of 1.
        assertEquals(1, ((EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1)).func_92059_d().field_77994_a);
    }

    private static List<EntityZombie> zombies() {
        List<EntityZombie> zombies = new ArrayList<>();
        // Counts zombies in the server's entity list, leaving out those with the checked flag set,
        // so killed ones still listed are skipped.
        for (Object o : world.field_72996_f) if (o instanceof EntityZombie && !((EntityZombie) o).field_70128_L) zombies.add((EntityZombie) o);
        return zombies;
    }

    @Test
    void nodeStabilizerFeedsJarsIntoTheNodeWithinLimitAndDrain() {
        int limit = MetaAdvancedTC.GeneralSettings.nodeStabilizerAspectLoadLimit;
        // Both worlds get a stabilizer and a node, so the client has its own stabilizer tile for
        // the animation check.
        for (World w : List.of(world, client)) {
            w.func_147449_b(20, 64, 20, block("advBlockNodeStabilizer"));
            w.func_147465_d(20, 65, 20, ConfigBlocks.blockAiry, 0, 3);
        }
        TileNode node = (TileNode) world.func_147438_o(20, 65, 20);
        // Fire starts 150 below the node's limit.
        node.getAspects().add(Aspect.FIRE, limit - 150);
        TileJarFillable below = jar(20, 63, 20, Aspect.WATER, 30);
        TileJarFillable side = jar(21, 64, 20, Aspect.FIRE, 250);

        // 100 a tick in all: the jar below first, then the one beside; never past the limit.
        tick(1);
        // Of the 100 moved in the first tick the jar below gives all 30 water and the side jar 70
        // fire, leaving fire at limit − 80 and the side jar at 180.
        assertEquals(30, node.getAspects().getAmount(Aspect.WATER));
        assertEquals(limit - 80, node.getAspects().getAmount(Aspect.FIRE));
        assertNull(below.aspect);
        tick(2);
        // Only 80 of room is left, so fire stops at the limit and the side jar keeps 250 − 70 − 80
        // = 100.
        assertEquals(limit, node.getAspects().getAmount(Aspect.FIRE));
        assertEquals(100, side.amount);

        // Powered, it feeds nothing.
        node.getAspects().remove(Aspect.FIRE, 10);
        // 10 was removed first, so an unchanged side jar shows the powered stabilizer moved
        // nothing.
        world.setPowered(20, 64, 20, true);
        tick(1);
        assertEquals(100, side.amount);

        // The client's lock animation counts to 37 under the node and back down when powered.
        MetaTileNodeStabilizer stabilizer = (MetaTileNodeStabilizer) client.func_147438_o(20, 64, 20);
        for (int i = 0; i < 40; i++) client.tick();
        assertEquals(37, stabilizer.count);
        client.setPowered(20, 64, 20, true);
        for (int i = 0; i < 5; i++) client.tick();
        // Five powered ticks take the count from 37 to 32, one a tick.
        assertEquals(32, stabilizer.count);
    }

    /**
     * Sets the jar's aspect and amount fields directly before adding the tile to the server world.
     */
    private static TileJarFillable jar(int x, int y, int z, Aspect aspect, int amount) {
        TileJarFillable jar = new TileJarFillable();
        jar.aspect = aspect;
        jar.amount = amount;
        world.func_147455_a(x, y, z, jar);
        return jar;
    }

    @Test
    void chargerChargesTheWandInTheWorkbenchBelowAtItsSpeed() {
        TileArcaneWorkbench workbench = new TileArcaneWorkbench();
        world.func_147455_a(40, 64, 40, workbench);
        world.func_147449_b(40, 65, 40, block("advCharger"));
        // The node is three blocks off in x and one up from the charger, holding 25000 air and 7
        // order.
        world.func_147465_d(43, 66, 40, ConfigBlocks.blockAiry, 0, 3);
        TileNode node = (TileNode) world.func_147438_o(43, 66, 40);
        node.getAspects().add(Aspect.AIR, 25000).add(Aspect.ORDER, 7);
        ItemWandCasting item = new ItemWandCasting();
        ItemStack wand = new ItemStack(item);
        item.setRod(wand, new WandRod("j13rod", 500, null, 0));
        // The wand, with a rod of capacity 500, goes into workbench slot 10.
        workbench.func_70299_a(10, wand);

        tick(1);
        // One tick moves the configured charger speed of air and all 7 order.
        assertEquals(MetaAdvancedTC.GeneralSettings.magicWorkbenchChargerSpeed, item.getVis(wand, Aspect.AIR));
        assertEquals(7, item.getVis(wand, Aspect.ORDER));
        tick(3);
        // After four ticks in all the node's 25000 air is in the wand.
        assertEquals(25000, item.getVis(wand, Aspect.AIR));
        assertEquals(0, node.getAspects().getAmount(Aspect.AIR));
    }

    @Test
    void wardingStoneKeepsItsModeRadiusFencesItsBorderAndCyclesFromTheClient() throws ReflectiveOperationException {
        Block stoneBlock = block("advWardingStone");
        ItemStack serverStack = new ItemStack(stoneBlock);
        ItemStack clientStack = new ItemStack(stoneBlock);
        EntityPlayer me = Minecraft.func_71410_x().field_71439_g;
        editor.field_71071_by.field_70462_a[editor.field_71071_by.field_70461_c] = serverStack;
        me.field_71071_by.field_70462_a[me.field_71071_by.field_70461_c] = clientStack;

        // Sneak + hotkey + right-click moves the held stone to mode 1 (radius 6).
        me.func_70095_a(true);
        HotkeysHandler.keyIsPressed = true;
        clientStack.func_77957_a(client, me);
        HotkeysHandler.keyIsPressed = false;
        // (the client's sneaking player would poll the mouse when its world ticks)
        me.func_70095_a(false);
        // The server editor gets this chat line from the client-side switch.
        assertTrue(editor.receivedMessages.toString().contains("Mode changed: 2"));

        // Placed, the stone keeps the radius, and its description packet brings it to the client's copy.
        world.func_147449_b(60, 63, 60, Blocks.field_150348_b);
        // A solid block on the future border, to show the fence keeps it; the client gets the
        // stone block directly so there is a tile for the description packet to fill.
        world.func_147449_b(66, 64, 61, Blocks.field_150348_b);
        client.func_147449_b(60, 64, 60, stoneBlock);
        click(editor, serverStack, 60, 63, 60, 1);
        MetaTileWardingStone stone = (MetaTileWardingStone) world.func_147438_o(60, 64, 60);
        assertEquals(6, stone.getRadius());
        assertEquals(6, ((MetaTileWardingStone) client.func_147438_o(60, 64, 60)).getRadius());

        // The fence fills the air of the border, two high, and stops mobs but not players.
        tick(1);
        // The stone is at 60, 64, 60 with radius 6: 66, 64, 60 is 60 + 6 in x and 54, 64, 66 is a
        // corner at 60 − 6, 60 + 6.
        for (int[] p : new int[][] { { 66, 64, 60 }, { 66, 65, 60 }, { 54, 64, 66 }, { 60, 65, 54 } }) {
            assertSame(MetaAiryBlock.instance, world.func_147439_a(p[0], p[1], p[2]));
            assertTrue(world.func_147438_o(p[0], p[1], p[2]) instanceof MetaTileWardingStoneFence);
        }
        assertSame(Blocks.field_150348_b, world.func_147439_a(66, 64, 61));
        // Cells inside the border, and at the third height on it, stay air.
        assertTrue(world.func_147437_c(65, 64, 60) && world.func_147437_c(66, 66, 60));
        List<Object> boxes = new ArrayList<>();
        // The query box spans 65 to 68, 63 to 67 and 59 to 62 around the fence at 66, 64, 60; the
        // list is reused, so one box after the zombie call means the editor's call added none.
        AxisAlignedBB around = AxisAlignedBB.func_72330_a(65, 63, 59, 68, 67, 62);
        MetaAiryBlock.instance.func_149743_a(world, 66, 64, 60, around, boxes, editor);
        assertTrue(boxes.isEmpty());
        MetaAiryBlock.instance.func_149743_a(world, 66, 64, 60, around, boxes, new EntityZombie(world));
        assertEquals(1, boxes.size());

        // A sneaking right-click aimed at the stone (the client handler's ray trace) steps it to 9 for the
        // server and the client near it; the old border's fence goes, the new one comes.
        editor.func_70012_b(57.5, 64, 60.5, -90, 0);
        me.func_70012_b(57.5, 64, 60.5, -90, 0);
        // Takes the handler instance from the Forge event bus and calls its private
        // handleWardingStone by reflection with the client player.
        Object handler = MinecraftForge.EVENT_BUS.getRegistered().stream().filter(EventMetaWardingStone.class::isInstance).findFirst().orElseThrow();
        Method handle = EventMetaWardingStone.class.getDeclaredMethod("handleWardingStone", EntityPlayer.class);
        handle.setAccessible(true);
        handle.invoke(handler, me);
        assertEquals(9, stone.getRadius());
        assertEquals(9, ((MetaTileWardingStone) client.func_147438_o(60, 64, 60)).getRadius());
        tick(20);
        // After 20 ticks the old border cell at 60 + 6 is plain air and the new border has fence
        // at 69, 65, 51, which is 60 + 9 and 60 − 9.
        assertTrue(world.func_147437_c(66, 64, 60) && world.func_147439_a(66, 64, 60) == Blocks.field_150350_a);
        assertSame(MetaAiryBlock.instance, world.func_147439_a(69, 65, 51));

        // From 9 it wraps to 3; a broken stone takes its fence with it.
        handle.invoke(handler, me);
        assertEquals(9, stone.getRadius(), "the client cooldown holds the second request back");
        // The refused request shows a hotbar notification starting "Mode switch in".
        assertTrue(BarNotify.spawned.get(BarNotify.spawned.size() - 1).getText().startsWith("Mode switch in"));
        // The packet goes straight to the server and skips the client cooldown.
        new PacketUpdateWardingStoneState(60, 64, 60).sendToServer();
        assertEquals(3, stone.getRadius());
        world.func_147468_f(60, 64, 60);
        // 40 ticks after the stone is removed, its fence at 69, 65, 51 is gone.
        tick(40);
        assertSame(Blocks.field_150350_a, world.func_147439_a(69, 65, 51));
    }
}
