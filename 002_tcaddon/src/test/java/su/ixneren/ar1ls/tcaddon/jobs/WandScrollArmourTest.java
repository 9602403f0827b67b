/*
 * Tests the addon's wand caps and rods, warp scrolls, terrasteel and ichorcloth armour and Ankh
 * Shield inside a game started once for the whole class. Each test logs in a player under its own
 * name, and warp is read back by that name, so one test's warp and health don't reach another's
 * player. The use helper puts a stack in hotbar slot 0, right-clicks it and returns what the slot
 * holds after. The fall helper drops a player onto stone. Expected amounts are read from
 * MetaItemHandler's config lists and MetaAdvancedTC rather than fixed in the test, so the checks
 * follow those settings.
 */
package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import baubles.common.lib.PlayerHandler;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.wands.WandCap;
import thaumcraft.api.wands.WandRod;
import thaumcraft.common.Thaumcraft;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.lib.potions.PotionWarpWard;
import thaumcraft.common.lib.research.PlayerKnowledge;

import vazkii.botania.api.mana.IManaItem;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.common.cap.MetaCap;
import su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvIchor.MetaAdvIchorclothBoots;
import su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvIchor.MetaAdvIchorclothChest;
import su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvIchor.MetaAdvIchorclothHelm;
import su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvIchor.MetaAdvIchorclothLegs;
import su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvTerrasteel.ItemMetaAdvTerraSteelBoots;
import su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvTerrasteel.ItemMetaAdvTerraSteelChest;
import su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvTerrasteel.ItemMetaAdvTerraSteelLegs;
import su.ixneren.ar1ls.tcaddon.common.item.resource.MetaResourceWand;
import su.ixneren.ar1ls.tcaddon.common.rod.MetaRod;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.handler.MetaItemHandler;

/** Wand caps and rods, warp scrolls, the terrasteel and ichorcloth armour and the Ankh Shield. */
class WandScrollArmourTest {

    @BeforeAll
    static void start() {
        // Runs once before any test; every login and world tick below depends on the game it
        // starts.
        Launch.start(Side.CLIENT);
    }

    /** Right-clicks the stack in the air from the first hotbar slot, as the server does; what the slot holds after. */
    private static ItemStack use(EntityPlayerMP player, ItemStack stack) {
        player.field_71071_by.field_70461_c = 0;
        player.field_71071_by.field_70462_a[0] = stack;
        // The stack is put in the slot before the click, so whatever the item leaves there (the
        // same stack, a changed one, or null once used up) is what gets returned.
        player.field_71134_c.func_73085_a(player, player.field_70170_p, stack);
        return player.field_71071_by.field_70462_a[0];
    }

    /** Drops the player from y 64 onto stone at y 50 (a fall of 11 blocks). */
    private static void fall(EntityPlayer player) {
        player.field_70170_p.func_147449_b(0, 50, 0, Blocks.field_150348_b);
        player.func_70634_a(0.5, 64, 0.5);
        // Moves one block down per step until field_70122_E turns true, so the loop stops on the
        // first step that lands on the stone.
        do player.func_70091_d(0, -1, 0); while (!player.field_70122_E);
    }

    @Test
    void capsAndRodsComeFromTheConfigs() {
        // Caps take resource metadata 0 to caps-1 and rods follow them, so with 3 caps the first
        // rod is metadata 3.
        int caps = MetaItemHandler.metaCapObjectList.size();
        for (int i = 0; i < caps; i++) {
            WandCap cap = WandCap.caps.get(MetaItemHandler.metaCapObjectList.get(i).getTag());
            assertInstanceOf(MetaCap.class, cap);
            // Each cap's cost modifier must equal the discount from its config entry.
            assertEquals(MetaItemHandler.metaCapObjectList.get(i).getDiscount(), cap.getBaseCostModifier());
            assertSame(MetaResourceWand.instance, cap.getItem().func_77973_b());
            assertEquals(i, cap.getItem().func_77960_j());
            // The item's name is built from the tag; a cap tagged "x" would give
            // "item.resource.x".
            assertEquals("item.resource." + cap.getTag(), cap.getItem().func_77977_a());
        }
        for (int i = 0; i < MetaItemHandler.metaRodObjectList.size(); i++) {
            WandRod rod = WandRod.rods.get(MetaItemHandler.metaRodObjectList.get(i).getTag());
            assertInstanceOf(MetaRod.class, rod);
            assertEquals(MetaItemHandler.metaRodObjectList.get(i).getCapacity(), rod.getCapacity());
            assertEquals(caps + i, rod.getItem().func_77960_j());
            assertEquals("item.resource." + rod.getTag(), rod.getItem().func_77977_a());
        }
    }

    @Test
    void warpScrollsAddOrRemoveTheirWarpAndAreUsedUp() {
        EntityPlayerMP player = Launch.login("scroller");
        PlayerKnowledge knowledge = Thaumcraft.proxy.playerKnowledge;
        // Permanent warp starts at 150 so that the removal scroll's 100 leaves 50 rather than
        // going below zero.
        knowledge.addWarpPerm("scroller", 150);
        Item scroll = GameRegistry.findItem(Main.MODID, "metaItemWarpScroll");
        List<ItemStack> scrolls = new ArrayList<>();
        // Fills the list with the scroll variants shown in the addon's creative tab; index 0 adds
        // temporary warp and index 1 removes permanent warp.
        scroll.func_150895_a(scroll, Main.TAB, scrolls);

        // The client's use changes nothing: the warp is the server's.
        scrolls.get(0).func_77957_a(Minecraft.func_71410_x().field_71441_e, Minecraft.func_71410_x().field_71439_g);
        assertEquals(0, knowledge.getWarpTemp("scroller"));
        // Default scrolls: 100 temporary warp added, then 100 permanent warp removed.
        assertNull(use(player, scrolls.get(0)));
        assertEquals(100, knowledge.getWarpTemp("scroller"));
        assertEquals(150, knowledge.getWarpPerm("scroller"));
        // The first scroll must not have changed permanent warp, and the second must not change
        // temporary warp.
        assertNull(use(player, scrolls.get(1)));
        assertEquals(50, knowledge.getWarpPerm("scroller"));
        assertEquals(100, knowledge.getWarpTemp("scroller"));
    }

    @Test
    void terraSteelChestFliesLegsJumpAndLandBootsStep() {
        EntityPlayerMP player = Launch.login("terra");
        ItemStack[] armour = player.field_71071_by.field_70460_b;
        armour[2] = new ItemStack(ItemMetaAdvTerraSteelChest.instance);
        // Armour effects only take hold once the world has ticked with the piece worn.
        player.field_70170_p.tick();
        assertTrue(player.field_71075_bZ.field_75101_c);
        armour[2] = null;
        player.field_71075_bZ.field_75100_b = true;
        player.field_70170_p.tick();
        // Taking the chest off must clear both the ability to fly and flying itself, even though
        // field_75100_b was set true just before the tick.
        assertFalse(player.field_71075_bZ.field_75101_c || player.field_71075_bZ.field_75100_b);

        armour[1] = new ItemStack(ItemMetaAdvTerraSteelLegs.instance);
        player.func_70664_aZ();
        // With the leggings, the jump sets upward motion to 0.77.
        assertEquals(0.77, player.field_70181_x, 1e-6);
        fall(player);
        // With the leggings the 11-block fall costs no health; the same fall without them costs 8,
        // leaving 12 of 20.
        assertEquals(20, player.func_110143_aJ());
        armour[1] = null;
        fall(player);
        assertEquals(12, player.func_110143_aJ());

        // The boots work on the client's player: step height, Haste II, air control, a push while walking.
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        World world = Minecraft.func_71410_x().field_71441_e;
        client.field_71071_by.field_70460_b[0] = new ItemStack(ItemMetaAdvTerraSteelBoots.instance);
        client.field_70122_E = true;
        client.field_70701_bs = 1;
        world.tick();
        world.tick();
        // After two ticks with the boots the step height is 1.0, and it goes back to 0.5 once they
        // are off.
        assertEquals(1.0F, client.field_70138_W);
        assertEquals(1, client.func_70660_b(Potion.field_76422_e).func_76458_c());
        assertEquals(0.05F, client.field_70747_aH);
        // field_70701_bs is set to 1 and the player is on the ground, so the boots' push shows up
        // as positive field_70179_y.
        assertTrue(client.field_70179_y > 0);
        client.field_71071_by.field_70460_b[0] = null;
        world.tick();
        assertEquals(0.5F, client.field_70138_W);
        assertNull(client.func_70660_b(Potion.field_76422_e));
    }

    @Test
    void awakenedIchorclothSetKeepsWarpWardAndFillsWands() {
        EntityPlayerMP player = Launch.login("ichor");
        ItemStack[] pieces = {new ItemStack(MetaAdvIchorclothHelm.instance), new ItemStack(MetaAdvIchorclothChest.instance),
                new ItemStack(MetaAdvIchorclothLegs.instance), new ItemStack(MetaAdvIchorclothBoots.instance)};
        player.func_70095_a(true);
        // With func_70095_a(true), using a piece returns it with damage 1 still in the slot; with
        // false, using it empties the slot and all four armour slots then read damage 1.
        for (ItemStack piece : pieces) assertEquals(1, use(player, piece).func_77960_j());
        player.func_70095_a(false);
        for (ItemStack piece : pieces) assertNull(use(player, piece));
        for (int slot = 0; slot < 4; slot++) assertEquals(1, player.func_82169_q(slot).func_77960_j());

        ItemWandCasting wand = new ItemWandCasting();
        ItemStack stack = new ItemStack(wand);
        // The wand gets the first configured rod, so it has that rod's capacity to take vis.
        wand.setRod(stack, WandRod.rods.get(MetaItemHandler.metaRodObjectList.get(0).getTag()));
        player.field_71071_by.field_70462_a[5] = stack;
        int rate = MetaAdvancedTC.MetaAdvIchorArmor.visFillTickRate, count = MetaAdvancedTC.MetaAdvIchorArmor.visFillCount;
        // Exactly one fill period of ticks, after which each primal holds visFillCount, no more.
        for (int t = 0; t < rate; t++) player.field_70170_p.tick();
        for (Aspect primal : Aspect.getPrimalAspects()) assertEquals(count, wand.getVis(stack, primal));
        // The worn set keeps Warp Ward at 202 ticks.
        assertEquals(202, player.func_70660_b(PotionWarpWard.instance).func_76459_b());

        // Without the helm the set is broken: no more vis, and the ward runs down.
        player.field_71071_by.field_70460_b[3] = null;
        for (int t = 0; t < rate; t++) player.field_70170_p.tick();
        assertEquals(count, wand.getVis(stack, Aspect.FIRE));
        // With the helm off, the ward loses one tick per world tick, ending at 202 minus the fill
        // rate, and fire vis stays where it was.
        assertEquals(202 - rate, player.func_70660_b(PotionWarpWard.instance).func_76459_b());
    }

    /** A mana store (mana kept as the damage) for the shield to draw on. */
    static class Tablet extends Item implements IManaItem {
        public int getMana(ItemStack stack) {
            return stack.func_77960_j();
        }

        public int getMaxMana(ItemStack stack) {
            return Integer.MAX_VALUE;
        }

        public void addMana(ItemStack stack, int mana) {
            stack.func_77964_b(stack.func_77960_j() + mana);
        }

        public boolean canReceiveManaFromItem(ItemStack stack, ItemStack other) {
            return true;
        }

        public boolean canExportManaToItem(ItemStack stack, ItemStack other) {
            return true;
        }
    }

    @Test
    void ankhShieldCancelsListedDamageForManaAndNotWithout() {
        EntityPlayerMP player = Launch.login("ankh");
        int cost = MetaAdvancedTC.MetaAnkhShield.costPerDamage;
        // The shield goes in bauble slot 2, and the tablet sits in hotbar slot 1 holding exactly
        // costPerDamage mana.
        PlayerHandler.getPlayerBaubles(player).func_70299_a(2, new ItemStack(GameRegistry.findItem(Main.MODID, "metaAnkhShield")));
        ItemStack tablet = new ItemStack(new Tablet(), 1, cost);
        player.field_71071_by.field_70462_a[1] = tablet;

        // The first 4-point hit is cancelled, so attacking returns false, health stays 20 and the
        // tablet drops from cost to 0.
        assertFalse(player.func_70097_a(DamageSource.field_76379_h, 4));
        assertEquals(20, player.func_110143_aJ());
        assertEquals(0, tablet.func_77960_j());
        // With the tablet empty, the same hit lands: 20 minus 4 leaves 16.
        assertTrue(player.func_70097_a(DamageSource.field_76379_h, 4));
        assertEquals(16, player.func_110143_aJ());

        // A kind of damage not on the list goes through and costs nothing.
        tablet.func_77964_b(cost);
        // field_70172_ad is zeroed before the next hit, since the hit before it landed; the
        // earlier cancelled hit was followed by another with no reset.
        player.field_70172_ad = 0;
        assertTrue(player.func_70097_a(DamageSource.field_76377_j, 4));
        assertEquals(12, player.func_110143_aJ());
        // The tablet was refilled to cost first, so reading cost again shows this damage kind took
        // no mana while health fell from 16 to 12.
        assertEquals(cost, tablet.func_77960_j());
    }
}
