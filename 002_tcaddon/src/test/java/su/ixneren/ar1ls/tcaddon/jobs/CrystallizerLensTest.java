/*
 * Starts a client-side game with a logged-in player and registers, through the MineTweaker
 * wrappers, one lens recipe, two crystallizer recipes and two three-block multipart blueprints. It
 * then checks the extrapolator's screen moving the player's knowledge aspects into the machine and
 * crafting a filled lens, and the crystallizer spending lens and drained aspects per output. It
 * also checks the crystallizer's speed, discount and enchanted upgrades and its nozzle passing
 * outputs to the ME network. Further tests check the lens items' variants and aspect consumption,
 * and that both tiles keep their state through NBT. All tests share the server world and player
 * set up once in start(), and each test uses its own coordinates.
 */
package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import appeng.util.item.AEItemStack;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.client.gui.lensExtrapolator.GuiMetaLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.block.improvedCrystallizer.MetaBlockImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.common.block.lensExtrapolator.MetaBlockLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.item.lens.ProduceLensService;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;
import su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer.MetaTileImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer.MetaTileImprovedCrystallizerNozzle;
import su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator.MetaTileLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.config.MetaCrystallizerUpgradeConfig;
import su.ixneren.ar1ls.tcaddon.tweaker.improvedCrystallizer.ZenImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.tweaker.lensExtrapolator.ZenLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.tweaker.multipart.ZenMultipartBlueprintRecipe;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.wands.WandRod;
import thaumcraft.common.Thaumcraft;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.lib.research.ResearchManager;
import thaumcraft.common.tiles.TileJarFillable;

/** The Lens Extrapolator, the Improved Crystallizer, the elemental lenses, and both tiles saved and loaded. */
class CrystallizerLensTest {
    /**
     * The client instance: the tests read open screens from it and close them through it.
     */
    static final Minecraft mc = Minecraft.func_71410_x();
    static World world;
    static EntityPlayerMP player;
    static Item empty, filled, enchanted, upgrade;
    static ItemStack key;

    @BeforeAll
    static void start() {
        // Started on the client side, so screens opened by a right-click are there to click.
        Launch.start(Side.CLIENT);
        player = Launch.login("lensmaker");
        world = Launch.serverWorld(0);
        empty = GameRegistry.findItem(Main.MODID, "emptyElementalLens");
        filled = GameRegistry.findItem(Main.MODID, "filledElementalLens");
        enchanted = GameRegistry.findItem(Main.MODID, "enchantedElementalLens");
        upgrade = GameRegistry.findItem(Main.MODID, "crystallizerUpgrade");
        // An empty ignis lens and 200 ignis make a filled ignis lens in 20 ticks; a filled ignis lens
        // pays 100 ignis and 10 aer (drained) for a gold ingot.
        ZenLensExtrapolator.addRecipe(zen(new ItemStack(empty, 1, 2)), 20, "ignis 200", zen(new ItemStack(filled, 1, 2)));
        ZenImprovedCrystallizer.addRecipe(zen(new ItemStack(filled, 1, 2)), "ignis 100", "aer 10", zen(new ItemStack(Items.field_151043_k)));
        ZenImprovedCrystallizer.addRecipe(zen(new ItemStack(enchanted, 1, 2)), "ignis 1", "", zen(new ItemStack(Items.field_151156_bN)));
        // Each blueprint is one row of three along x: the crystallizer is glass, stone, glass and
        // the extrapolator is stone, glass, stone, matching the centre and side blocks passed to
        // build() later.
        IItemStack glass = zen(new ItemStack(Blocks.field_150359_w)), stone = zen(new ItemStack(Blocks.field_150348_b));
        ZenMultipartBlueprintRecipe.addRecipe("improvedCrystallizer", new IItemStack[][][] {{{glass, stone, glass}}}, null);
        ZenMultipartBlueprintRecipe.addRecipe("lensExtrapolator", new IItemStack[][][] {{{stone, glass, stone}}}, null);
        key = new ItemStack(GameRegistry.findItem(Main.MODID, "metaEngineersKey"));
        // The key's mode tag makes its right-click build a multipart.
        ItemNBTHelper.setString(key, "mode", "CONSTRUCT_MULTIPART");
        // Building either machine needs the research and 50 aer and 50 terra of vis from a wand.
        ResearchManager.completeResearch(player, "WARP");
        ItemWandCasting wand = new ItemWandCasting();
        ItemStack stack = new ItemStack(wand);
        wand.setRod(stack, new WandRod("lensmakerRod", 1000, null, 0));
        for (Aspect aspect : new Aspect[] {Aspect.AIR, Aspect.EARTH}) wand.addRealVis(stack, aspect, 100000, true);
        // The wand sits in hotbar slot 8 so it stays in the inventory while the selected slot
        // holds the key.
        player.field_71071_by.field_70462_a[8] = stack;
    }

    /** Lays out a row of three blocks along x and builds it with the Engineer's Key; the core is the middle one. */
    @SuppressWarnings("unchecked")
    static <T extends TileEntity> T build(int x, int z, Block centre, Block side) {
        // Placed with meta 0 and flags 3.
        for (int dx = -1; dx <= 1; dx++) world.func_147465_d(x + dx, 64, z, dx == 0 ? centre : side, 0, 3);
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = key;
        tick(20);
        // Right-clicks the top face of the middle block with the key; the caller gets whatever
        // tile stands there afterwards, which after a build is the core.
        player.field_71134_c.func_73078_a(player, world, key, x, 64, z, 1, 0.5f, 1f, 0.5f);
        return (T) world.func_147438_o(x, 64, z);
    }

    static IItemStack zen(ItemStack stack) {
        return MineTweakerMC.getIItemStack(stack);
    }

    /**
     * Ticks only the server world.
     */
    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    @SuppressWarnings("unchecked")
    static <T extends TileEntity> T place(World in, Block block, int x, int z) {
        in.func_147465_d(x, 64, z, block, 0, 3);
        return (T) in.func_147438_o(x, 64, z);
    }

    /**
     * A filled lens with meta 2, holding count of the named aspect.
     */
    static ItemStack lens(String aspect, double count) {
        return ProduceLensService.bakeOf(filled, aspect, count, 2);
    }

    /** The crystallizer upgrade of the config entry with this name, as the creative list bakes it. */
    static ItemStack upgrade(String name) {
        List<MetaBaseUpgrade> config = MetaCrystallizerUpgradeConfig.getInstance();
        // The position in the config list is passed as the upgrade's index.
        for (int i = 0; i < config.size(); i++) if (config.get(i).getName().equals(name)) return MetaBaseUpgrade.bakeOf(upgrade, config.get(i), i);
        throw new IllegalArgumentException(name);
    }

    @Test
    void extrapolatorTakesKnowledgeFromItsGuiAndTurnsTheLensIntoTheOutput() {
        MetaTileLensExtrapolator core = place(world, MetaBlockLensExtrapolator.instance, 10, 10);
        // The same block is placed at the same spot in the client world, where the screen opened
        // below is read.
        place(mc.field_71441_e, MetaBlockLensExtrapolator.instance, 10, 10);
        Thaumcraft.proxy.playerKnowledge.addAspectPool("lensmaker", Aspect.FIRE, 250);
        Thaumcraft.proxy.playerKnowledge.addAspectPool("lensmaker", Aspect.AIR, 25000);
        player.func_70012_b(10.5, 64, 12.5, 0, 0);
        // An empty-handed right-click on the block; the screen it opens is then the client's
        // current screen.
        player.field_71134_c.func_73078_a(player, world, null, 10, 64, 10, 1, 0, 0, 0);
        GuiMetaLensExtrapolator gui = (GuiMetaLensExtrapolator) mc.field_71462_r;

        // Bars in MetaAspectEnum order, three a row: aer at 26, ignis at 26 + 2 * 66.
        int ignisX = gui.field_147003_i + 27 + 132, aerX = gui.field_147003_i + 27, barY = gui.field_147009_r + 124;
        // A plain click moves 100 ignis from the player's pool into the machine.
        gui.click(ignisX, barY, 0);
        assertEquals(100, core.getAspectMap().getDouble(Aspect.FIRE));
        GuiScreen.shiftDown = true;
        // Shift moves up to 10000: all the ignis the player has left; of aer, only up to the limit.
        gui.click(ignisX, barY, 0);
        gui.click(aerX, barY, 0);
        gui.click(aerX, barY, 0);
        GuiScreen.shiftDown = false;
        // Ignis: the shift-click moved the remaining 150, giving 250 in the machine and 0 in the
        // pool. Aer: the first shift-click moved 10000 and the second moved nothing, leaving 25000
        // - 10000 = 15000 in the pool.
        assertEquals(250, core.getAspectMap().getDouble(Aspect.FIRE));
        assertEquals(0, Thaumcraft.proxy.playerKnowledge.getAspectPoolFor("lensmaker", Aspect.FIRE));
        assertEquals(10000, core.getAspectMap().getDouble(Aspect.AIR));
        assertEquals(15000, Thaumcraft.proxy.playerKnowledge.getAspectPoolFor("lensmaker", Aspect.AIR));

        // The empty lens goes in through slot 36 of the open container.
        player.field_71070_bA.func_75139_a(36).func_75215_d(new ItemStack(empty, 1, 2));
        tick(5);
        // The craft starts: the lens and 200 ignis are taken into it.
        assertTrue(core.isCraftIsRunning());
        assertNull(core.func_70301_a(0));
        assertEquals(200, core.getAspectsCraft().getDouble(Aspect.FIRE));
        // 250 - 200 = 50 ignis stays in the machine's pool.
        assertEquals(50, core.getAspectMap().getDouble(Aspect.FIRE));
        tick(15);
        assertNull(core.func_70301_a(1));
        // No output 20 ticks after the lens went in; five ticks later the filled lens is there.
        tick(5);
        ItemStack made = core.func_70301_a(1);
        assertEquals(filled, made.func_77973_b());
        assertEquals(Aspect.FIRE, ProduceLensService.getAspectKey(made));
        assertEquals(10000, ProduceLensService.getAspectAmount(made));
        assertFalse(core.isCraftIsRunning());
        assertTrue(core.getAspectsCraft().isEmpty());

        // Automation, like the screen, puts only a lens in.
        assertFalse(core.func_102007_a(0, new ItemStack(Items.field_151055_y), 1));
        assertTrue(core.func_102007_a(0, new ItemStack(empty, 1, 2), 1));

        // Without the aspects nothing starts.
        core.func_70299_a(0, new ItemStack(empty, 1, 2));
        // Only 50 ignis are left against the recipe's 200.
        tick(10);
        assertFalse(core.isCraftIsRunning());
        // Closes the screen so later tests start without it.
        mc.func_147108_a(null);
    }

    @Test
    void crystallizerCraftsFromLensesAndDrainedAspectsWithItsUpgradesAndSendsTheOutputToME() throws Exception {
        MetaTileImprovedCrystallizer core = assertInstanceOf(MetaTileImprovedCrystallizer.class, build(30, 30, Blocks.field_150348_b, Blocks.field_150359_w));
        MetaTileImprovedCrystallizerNozzle nozzle = assertInstanceOf(MetaTileImprovedCrystallizerNozzle.class, world.func_147438_o(31, 64, 30));
        TileJarFillable jar = new TileJarFillable();
        // The jar stands two blocks above the core and holds 64 aer.
        world.func_147455_a(30, 66, 30, jar);
        jar.addToContainer(Aspect.AIR, 64);
        core.func_70299_a(0, lens("ignis", 250));
        core.func_70299_a(3, lens("ignis", 100));

        // Each lens pays 100 ignis and the drained aer 10 per ingot; the lens that is used up leaves its slot.
        tick(20);
        assertEquals(0, jar.amount);
        assertEquals(2, core.func_70301_a(7).field_77994_a);
        assertEquals(150, ProduceLensService.getAspectAmount(core.func_70301_a(0)));
        assertNull(core.func_70301_a(3));
        assertEquals(44, core.getAspectMap().getDouble(Aspect.AIR));
        tick(20);
        assertEquals(3, core.func_70301_a(7).field_77994_a);
        // The third ingot left slot 0 with 50 ignis and the core with 34 aer.
        tick(20);
        // 50 ignis left is too little.
        assertEquals(3, core.func_70301_a(7).field_77994_a);
        assertFalse(core.isCanProduce());

        // Full speed crafts every step; 65% off the lens's ignis, 35% off the aer.
        core.func_70299_a(19, upgrade("speed_3"));
        core.func_70299_a(20, upgrade("aspectDiscount_2"));
        core.func_70299_a(21, upgrade("liquidDiscount_1"));
        tick(5);
        assertEquals(4, core.func_70301_a(7).field_77994_a);
        // Fourth ingot: ignis 50 - 100 * 0.35 = 15, and aer 34 - 10 * 0.65 = 27.5.
        assertEquals(15, ProduceLensService.getAspectAmount(core.func_70301_a(0)), 1e-4);
        assertEquals(27.5, core.getAspectMap().getDouble(Aspect.AIR), 1e-4);

        // An enchanted lens goes in only with the enchanted upgrade, and only then crafts.
        player.func_70012_b(30.5, 64, 32.5, 0, 0);
        // Opens the nozzle's screen; container slot 37 refuses the enchanted lens while the
        // enchanted upgrade is absent.
        player.field_71134_c.func_73078_a(player, world, null, 31, 64, 30, 1, 0, 0, 0);
        ItemStack enchantedLens = ProduceLensService.bakeOf(enchanted, "ignis", 10, 2);
        assertFalse(player.field_71070_bA.func_75139_a(36 + 1).func_75214_a(enchantedLens));
        core.func_70299_a(1, enchantedLens);
        tick(5);
        assertNull(core.func_70301_a(8));
        // The enchanted upgrade replaces the liquid discount in slot 21, after which container
        // slot 38 accepts the lens and slot 8 receives the recipe's output.
        core.func_70299_a(21, upgrade("enchanted"));
        tick(5);
        assertTrue(player.field_71070_bA.func_75139_a(36 + 2).func_75214_a(enchantedLens));
        assertEquals(Items.field_151156_bN, core.func_70301_a(8).func_77973_b());
        mc.func_147108_a(null);

        // The nozzle hands the outputs to its ME network every 80 ticks.
        core.func_70299_a(1, null);
        tick(30);
        assertNull(core.func_70301_a(7));
        assertNull(core.func_70301_a(8));
        assertEquals(4, HellFurnaceTest.count(nozzle.getProxy().getStorage().getItemInventory().getStorageList(), new ItemStack(Items.field_151043_k)));
    }

    @Test
    void lensesFillFromTheirVariantAndGiveTheirAspectOnlyAsFarAsTheyHoldIt() {
        List<ItemStack> lenses = new ArrayList<>();
        filled.func_150895_a(filled, null, lenses);
        enchanted.func_150895_a(enchanted, null, lenses);
        empty.func_150895_a(empty, null, lenses);
        for (Item item : new Item[] {filled, enchanted, empty})
            item.func_94581_a(name -> (IIcon) Proxy.newProxyInstance(IIcon.class.getClassLoader(), new Class<?>[] {IIcon.class}, (p, m, a) -> name));
        // 7 filled, 6 enchanted and 7 empty variants, in that order; index 6 is the balanced
        // filled lens and 7 + 6 + 3 falls among the empty ones.
        assertEquals(7 + 6 + 7, lenses.size());
        ItemStack balanced = lenses.get(6), aqua = lenses.get(7 + 6 + 3);
        assertEquals("balanced", ItemNBTHelper.getString(balanced, "aspectTag", null));
        assertEquals(10000, ProduceLensService.getAspectAmount(balanced));
        assertEquals("metathaumcraft:filledElementalLens_balanced", filled.getIcon(balanced, 0).func_94215_i());
        assertEquals("metathaumcraft:enchantedElementalLens_ordo", enchanted.getIcon(lenses.get(7 + 4), 0).func_94215_i());
        assertEquals("metathaumcraft:emptyElementalLens_aqua", empty.getIcon(aqua, 0).func_94215_i());
        assertFalse(aqua.func_77942_o());

        ItemStack lens = lens("ignis", 100);
        assertTrue(ProduceLensService.canConsumeAspect(lens, 100));
        assertFalse(ProduceLensService.canConsumeAspect(lens, 100.5));
        // Asking for more than the lens holds fails; asking for 60 of 100 leaves 40 with the stack
        // still at 1, and taking the last 40 drops the stack size to 0.
        assertFalse(ProduceLensService.consumeAspect(lens, 101));
        assertTrue(ProduceLensService.consumeAspect(lens, 60));
        assertEquals(40, ProduceLensService.getAspectAmount(lens));
        assertEquals(1, lens.field_77994_a);
        assertTrue(ProduceLensService.consumeAspect(lens, 40));
        assertEquals(0, lens.field_77994_a);
    }

    @Test
    void bothTilesKeepTheirStateThroughSaveAndLoad() {
        // Placed directly, not built, so only the tile's own state is saved.
        MetaTileImprovedCrystallizer crystallizer = place(world, MetaBlockImprovedCrystallizer.instance, 70, 70);
        crystallizer.getAspectMap().put(Aspect.AIR, 12.5);
        crystallizer.func_70299_a(0, lens("ignis", 250));
        crystallizer.func_70299_a(19, upgrade("speed_1"));
        // 300 glass, above a normal stack size, and 5000000000 gold, above the int range, check
        // that neither amount is cut short in the NBT.
        crystallizer.getCacheItemsStack().add(new ItemStack(Blocks.field_150359_w, 300));
        crystallizer.getAECache().addTo(AEItemStack.create(new ItemStack(Items.field_151043_k)), 5_000_000_000L);
        tick(5);
        NBTTagCompound nbt = new NBTTagCompound();
        crystallizer.func_145841_b(nbt);
        MetaTileImprovedCrystallizer loaded = (MetaTileImprovedCrystallizer) TileEntity.func_145827_c(nbt);
        assertEquals(12.5, loaded.getAspectMap().getDouble(Aspect.AIR));
        // The speed_1 upgrade gives a speed boost of 0.35 after the load.
        assertEquals(0.35f, loaded.getSpeedBoost());
        assertEquals(250, ProduceLensService.getAspectAmount(loaded.func_70301_a(0)));
        assertEquals(300, loaded.getCacheItemsStack().get(0).field_77994_a);
        assertEquals(5_000_000_000L, loaded.getAECache().getLong(AEItemStack.create(new ItemStack(Items.field_151043_k))));

        // A lens craft saved halfway finishes after the load.
        MetaTileLensExtrapolator extrapolator = build(90, 90, Blocks.field_150359_w, Blocks.field_150348_b);
        extrapolator.getAspectMap().put(Aspect.FIRE, 300);
        extrapolator.func_70299_a(0, new ItemStack(empty, 1, 2));
        // Ten ticks into the craft: 300 - 200 = 100 ignis stays in the pool and 200 are held by
        // the running craft.
        tick(10);
        nbt = new NBTTagCompound();
        extrapolator.func_145841_b(nbt);
        MetaTileLensExtrapolator copy = (MetaTileLensExtrapolator) TileEntity.func_145827_c(nbt);
        assertTrue(copy.isCraftIsRunning());
        assertEquals(5, copy.getCraftTimeExist());
        assertEquals(100, copy.getAspectMap().getDouble(Aspect.FIRE));
        assertEquals(200, copy.getAspectsCraft().getDouble(Aspect.FIRE));
        // The copy is set at a new spot in the world, and 15 more ticks finish the craft that was
        // saved halfway.
        world.func_147455_a(90, 64, 110, copy);
        tick(15);
        assertEquals(filled, copy.func_70301_a(1).func_77973_b());
    }
}
