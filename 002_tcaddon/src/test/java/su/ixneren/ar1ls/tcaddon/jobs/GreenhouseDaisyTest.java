/*
 * Drives the greenhouse, the advanced flowers and the daisy on a live server world, inside a
 * client started in this JVM. start() registers one greenhouse blueprint and five greenhouse
 * recipes, then swaps Botania's proxy to count wisps. The tests place blocks, fill slots, run
 * world ticks and check mana, slots, packets and NBT. All tests share one world and one player, so
 * each works at its own coordinates. Shared counters such as wisps and Network.delivered are read
 * as differences from their value before a test's own steps.
 */
package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.Network;

import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.api.MetaBotaniaApi;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockGHMaterialGlass;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockGHMaterialStone;
import su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse.MetaBlockGHMaterialWood;
import su.ixneren.ar1ls.tcaddon.common.block.advMetaPureDaisy.MetaBlockAdvPureDaisy;
import su.ixneren.ar1ls.tcaddon.common.block.magicTransformer.MetaBlockMagicTransformer;
import su.ixneren.ar1ls.tcaddon.common.network.S2CManaTransferParticle;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating.MetaFlowerTypeEnum;
import su.ixneren.ar1ls.tcaddon.common.subtile.generating.MetaSubTileAdvDeathRose;
import su.ixneren.ar1ls.tcaddon.common.subtile.generating.MetaSubTileAdvEndoflame;
import su.ixneren.ar1ls.tcaddon.common.subtile.generating.MetaSubTileAdvThermalily;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouseNozzle;
import su.ixneren.ar1ls.tcaddon.common.tile.magicTransformer.MetaTileMagicTransformer;
import su.ixneren.ar1ls.tcaddon.common.tile.pureDaisy.MetaTileAdvPureDaisy;
import su.ixneren.ar1ls.tcaddon.config.MetaProduceUpgradeConfig;
import su.ixneren.ar1ls.tcaddon.tweaker.greenHouse.ZenGreenHouse;
import su.ixneren.ar1ls.tcaddon.tweaker.multipart.ZenMultipartBlueprintRecipe;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.tiles.TileJarFillable;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.mana.IManaItem;
import vazkii.botania.api.mana.spark.ISparkEntity;
import vazkii.botania.api.recipe.RecipePureDaisy;
import vazkii.botania.common.Botania;
import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.block.tile.TileSpecialFlower;
import vazkii.botania.common.core.handler.ManaNetworkHandler;
import vazkii.botania.common.core.helper.Vector3;
import vazkii.botania.common.core.proxy.CommonProxy;

/** The Advanced Greenhouse, the advanced flowers, the Advanced Pure Daisy and MetaBotaniaApi's mana request. */
class GreenhouseDaisyTest {
    /**
     * World and player are shared by every test and set once in start().
     */
    static World world;
    static EntityPlayerMP player;
    /**
     * Aspects looked up by name. Going by the boosts the second test asserts, motus feeds speed
     * and lucrum feeds efficiency.
     */
    static final Aspect MOTUS = Aspect.getAspect("motus"), LUCRUM = Aspect.getAspect("lucrum");
    /** Wisps drawn on the line from the first greenhouse's core to its receiver. */
    static int wisps = 0;

    @BeforeAll
    static void start() {
        Launch.start(Side.CLIENT);
        player = Launch.login("gardener");
        world = Launch.serverWorld(0);
        // s, g and w are the stone, glass and wood greenhouse materials as script stacks, used as
        // the blueprint's cells. A null cell is a space left empty.
        IItemStack s = zen(new ItemStack(MetaBlockGHMaterialStone.instance)), g = zen(new ItemStack(MetaBlockGHMaterialGlass.instance)), w = zen(new ItemStack(MetaBlockGHMaterialWood.instance));
        // Three layers from bottom to top, each three rows of three. The middle layer's centre
        // stone is where build() finds the core, and the wood in the row in front of it is the
        // block the first test uses as the access nozzle.
        ZenMultipartBlueprintRecipe.addRecipe("greenHouse", new IItemStack[][][] {
            {{s, s, s}, {s, s, s}, {s, s, s}}, {{g, w, g}, {g, s, g}, {g, null, g}}, {{g, g, g}, {g, g, g}, {g, g, g}}}, w);
        // Per flower and fuel item: manaGeneration * (burnTime / 20), so 100 mana for a coal or a lava bucket.
        ZenGreenHouse.addSolid(zen(flower("testBloom", 1)), 10, new IItemStack[] {zen(new ItemStack(Items.field_151044_h))}, 200, "GENERATING");
        ZenGreenHouse.addSolid(zen(flower("endoflame", 1)), 0, new IItemStack[0], 0, "GENERATING");
        ZenGreenHouse.addSolid(zen(flower("advGourmaryllis", 1)), 0, new IItemStack[0], 0, "GENERATING");
        ZenGreenHouse.addLiquid(zen(flower("testLily", 1)), 20, new ILiquidStack[] {MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 1000))}, 100, "GENERATING_LIQUIDS");
        // A passive recipe needs no fuel; in the third test three daybloom give 3 × 7 = 21 mana.
        ZenGreenHouse.addSolid(zen(flower("daybloom", 1)), 7, new IItemStack[0], 0, "PASSIVE");
        // The replacement proxy counts only wisps on the segment from the first test's core centre
        // (11.5, 71.5, 11.5) to its receiver at x 14.5. Wisps anywhere else, from any test, are
        // ignored.
        Botania.proxy = new CommonProxy() {
            @Override
            public void wispFX(World world, double x, double y, double z, float r, float g, float b, float size, float gravity) {
                if (y == 71.5 && z == 11.5 && x >= 11.5 && x <= 14.5) wisps++;
            }
        };
    }

    static IItemStack zen(ItemStack stack) {
        return MineTweakerMC.getIItemStack(stack);
    }

    /**
     * Builds a Botania special flower stack of the given size whose NBT type names the sub-tile,
     * which is the form the greenhouse recipes and plant() use.
     */
    static ItemStack flower(String type, int size) {
        ItemStack stack = new ItemStack(ModBlocks.specialFlower, size);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("type", type);
        return stack;
    }

    /**
     * The adapter's damage value is the enum ordinal, so each flower type has its own adapter
     * variant.
     */
    static ItemStack adapter(MetaFlowerTypeEnum type) {
        return new ItemStack(GameRegistry.findItem(Main.MODID, "adapterUpgrade"), 1, type.ordinal());
    }

    /** The produce upgrade of the config's entry: 0 efficiency 30, 3 speed 60, 4 stack 16, 6 smelt 16. */
    static ItemStack upgrade(int entry) {
        return MetaBaseUpgrade.bakeOf(GameRegistry.findItem(Main.MODID, "produceUpgrade"), MetaProduceUpgradeConfig.getInstance().get(entry), entry);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    @SuppressWarnings("unchecked")
    static <T> T place(Block block, int x, int y, int z) {
        world.func_147465_d(x, y, z, block, 0, 3);
        return (T) world.func_147438_o(x, y, z);
    }

    /** Lays the blueprint at x, y, z and builds it with the Engineer's Key; the core stands at x+1, y+1, z+1. */
    static MetaTileAdvGreenHouse build(int x, int y, int z) {
        // i is the layer, j the row along z and k the column along x, matching the blueprint. The
        // bottom layer is all stone and the top all glass. In the middle layer everything is glass
        // except at k = 1, where z, z+1 and z+2 hold wood, stone and air.
        for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) for (int k = 0; k < 3; k++)
            world.func_147465_d(x + k, y + i, z + j, i == 0 ? MetaBlockGHMaterialStone.instance : i == 2 || k != 1 ? MetaBlockGHMaterialGlass.instance
                : j == 0 ? MetaBlockGHMaterialWood.instance : j == 1 ? MetaBlockGHMaterialStone.instance : Blocks.field_150350_a, 0, 3);
        ItemStack key = new ItemStack(GameRegistry.findItem(Main.MODID, "metaEngineersKey"));
        ItemNBTHelper.setString(key, "mode", "CONSTRUCT_MULTIPART");
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = key;
        tick(20);
        // The key, in CONSTRUCT_MULTIPART mode, is used on the top face of the top-layer corner
        // glass at (x, y+2, z).
        player.field_71134_c.func_73078_a(player, world, key, x, y + 2, z, 1, 0.5f, 1f, 0.5f);
        return assertInstanceOf(MetaTileAdvGreenHouse.class, world.func_147438_o(x + 1, y + 1, z + 1));
    }

    static TileJarFillable jar(int x, int y, int z, Aspect aspect, int amount) {
        TileJarFillable jar = new TileJarFillable();
        jar.maxAmount = amount;
        world.func_147455_a(x, y, z, jar);
        jar.addToContainer(aspect, amount);
        return jar;
    }

    /** A spark entity sitting on a block. */
    static class Spark extends Entity implements ISparkEntity {
        Spark(World world) {
            super(world);
        }

        protected void func_70088_a() {}

        protected void func_70037_a(NBTTagCompound tag) {}

        protected void func_70014_b(NBTTagCompound tag) {}
    }

    @Test
    void greenhouseBurnsFuelIntoManaEveryCycleAndSharesItsBuffer() {
        // The core stands at (11, 71, 11) and the access nozzle is the front wood block at (11,
        // 71, 10).
        MetaTileAdvGreenHouse core = build(10, 70, 10);
        MetaTileAdvGreenHouseNozzle access = (MetaTileAdvGreenHouseNozzle) world.func_147438_o(11, 71, 10);
        core.func_70299_a(0, flower("testBloom", 1));
        core.func_70299_a(18, adapter(MetaFlowerTypeEnum.GENERATING));
        // This tick starts the count. The assertions here and below fit a step of 5 progress on
        // every fifth tick, starting with the first. So 39 steps give 195 after 195 ticks, and the
        // 40th step, on tick 196, reaches the recipe's 200 and pays 100 mana for one coal.
        tick(1);
        // Automation puts fuel in through the access nozzle, and takes nothing out.
        ItemStack coal = new ItemStack(Items.field_151044_h, 2);
        // Slot 19 takes fuel. Coal may go in from side 2, a flower may not go into slot 0 that
        // way, and coal may not be taken out.
        assertTrue(access.func_102007_a(19, coal, 2));
        assertFalse(access.func_102007_a(0, flower("testBloom", 1), 2));
        assertFalse(access.func_102008_b(19, coal, 2));
        access.func_70299_a(19, coal);

        tick(194);
        assertEquals(195, core.getProgressValue());
        assertEquals(0, core.getManaBuffer());
        tick(1);
        assertEquals(100, core.getManaBuffer());
        assertEquals(1, core.func_70301_a(19).field_77994_a);
        assertTrue(ManaNetworkHandler.instance.isPoolIn(core));

        // A spark on top draws from the pool.
        Spark spark = new Spark(world);
        spark.func_70107_b(11.5, 72, 11.5);
        world.func_72838_d(spark);
        assertSame(spark, core.getAttachedSpark());
        // A negative amount takes mana out: 100 − 40 leaves 60.
        core.recieveMana(-40);
        assertEquals(60, core.getCurrentMana());

        // Receivers within the share radius get the buffer, and the players around see it go.
        player.func_70012_b(11.5, 72, 14.5, 0, 0);
        // The near receiver is three blocks east of the core and the far one eleven; only the near
        // one is inside the share radius.
        MetaTileMagicTransformer receiver = place(MetaBlockMagicTransformer.instance, 14, 71, 11);
        MetaTileMagicTransformer far = place(MetaBlockMagicTransformer.instance, 22, 71, 11);
        // The packet list size and wisp count are taken now, so only what the next five ticks add
        // is checked.
        int sent = Network.delivered.size(), drawn = wisps;
        tick(5);
        assertEquals(60, receiver.getCurrentMana());
        // A zero sum means the far receiver got nothing and the core kept nothing; the near one
        // took all 60.
        assertEquals(0, far.getCurrentMana() + core.getCurrentMana());
        S2CManaTransferParticle particle = (S2CManaTransferParticle) Network.delivered.get(sent);
        assertEquals(new Vector3(14.5, 71.5, 11.5), particle.getVectorReceiver());
        assertEquals(new Vector3(11.5, 71.5, 11.5), particle.getVectorSender());
        // Thirteen wisps are drawn along the three-block line between the two centres.
        assertEquals(drawn + 13, wisps);
    }

    @Test
    void upgradesAndEssentiaChangeTheCycleAndTheStateIsSavedAndSent() {
        // A second tile at the same spot in the client's world is the copy that the description
        // packet updates at the end.
        MetaTileAdvGreenHouse copy = new MetaTileAdvGreenHouse();
        Minecraft.func_71410_x().field_71441_e.func_147455_a(40, 70, 40, copy);
        MetaTileAdvGreenHouse core = place(MetaBlockAdvGreenHouse.instance, 40, 70, 40);
        core.func_70299_a(0, flower("testBloom", 2));
        // Slots 14 to 17 hold produce upgrades, one each of speed 60, efficiency 30, stack 16 and
        // smelt 16, as upgrade()'s entries give them.
        core.func_70299_a(14, upgrade(3));
        core.func_70299_a(15, upgrade(0));
        core.func_70299_a(16, upgrade(4));
        core.func_70299_a(17, upgrade(6));
        core.func_70299_a(18, adapter(MetaFlowerTypeEnum.GENERATING));
        core.func_70299_a(19, new ItemStack(Items.field_151044_h, 20));
        // A motus jar two blocks above the core and a lucrum jar two blocks west of it, each
        // filled with 300.
        jar(40, 72, 40, MOTUS, 300);
        jar(38, 70, 40, LUCRUM, 300);

        // Motus spent: 60 + 100 percent faster, 13 per step, 16 steps.
        tick(75);
        // With speed 160 the step is 5 × 2.6 = 13, and 16 steps reach 208, which passes 200. The
        // 16th step falls on tick 76, so after 75 ticks nothing has been paid yet.
        assertEquals(160, core.getSpeedBoost());
        assertEquals(0, core.getManaBuffer());
        assertEquals(16, core.getContainer(player).func_75139_a(36).func_75219_a());
        tick(1);
        // Lucrum spent: 2 flowers * 100 * 16 coal (smelt) * (100 + 30 + 100)%.
        assertEquals(7360, core.getManaBuffer());
        assertEquals(130, core.getEfficiencyBoost());
        // Sixteen of the 20 coal were eaten in that one cycle, as the stack upgrade allows,
        // leaving 4.
        assertEquals(4, core.func_70301_a(19).field_77994_a);
        assertEquals(0, core.getAspectMap().getDouble(MOTUS) + core.getAspectMap().getDouble(LUCRUM));

        // Without essentia: 8 per step, 25 steps, 30% more for the last 4 coal.
        tick(124);
        assertEquals(7360, core.getManaBuffer());
        tick(1);
        // The second cycle adds 2 × 100 × 4 × 1.3 = 1040, so 7360 + 1040 = 8400. Speed falls back
        // to the upgrade's 60 and the fuel slot is empty.
        assertEquals(8400, core.getManaBuffer());
        assertEquals(60, core.getSpeedBoost());
        assertNull(core.func_70301_a(19));

        // Saved and loaded; the description packet brings the buffer to the client's copy.
        core.getAspectMap().put(MOTUS, 12);
        NBTTagCompound saved = new NBTTagCompound();
        core.func_145841_b(saved);
        MetaTileAdvGreenHouse loaded = new MetaTileAdvGreenHouse();
        loaded.func_145839_a(saved);
        assertEquals(8400, loaded.getManaBuffer());
        assertEquals(12, loaded.getAspectMap().getDouble(MOTUS));
        assertEquals(core.getProgressValue(), loaded.getProgressValue());
        // Marking the block for an update on the server sends the description packet, which
        // carries the buffer to the client copy.
        world.func_147471_g(40, 70, 40);
        assertEquals(8400, copy.getManaBuffer());

        // A flower runs only through the adapter its recipe names; no adapter, no progress.
        core.func_70299_a(19, new ItemStack(Items.field_151044_h, 5));
        // testBloom's recipe names GENERATING, so under the passive adapter 200 ticks make no
        // progress and the 5 coal stay.
        core.func_70299_a(18, adapter(MetaFlowerTypeEnum.PASSIVE));
        tick(200);
        assertEquals(8400, core.getManaBuffer());
        assertEquals(0, core.getProgressValue());
        core.func_70299_a(18, null);
        tick(10);
        assertEquals(5, core.func_70301_a(19).field_77994_a);
    }

    @Test
    void customFlowersEatTheirOwnFuelsLiquidsLeaveTheirContainersPassiveFlowersNeedNone() {
        MetaTileAdvGreenHouse solid = place(MetaBlockAdvGreenHouse.instance, 70, 70, 70);
        solid.func_70299_a(0, flower("endoflame", 1));
        solid.func_70299_a(1, flower("advGourmaryllis", 1));
        solid.func_70299_a(18, adapter(MetaFlowerTypeEnum.GENERATING));
        solid.func_70299_a(19, new ItemStack(Items.field_151044_h));
        // Each flower takes the fuel it eats itself, and after 200 ticks both fuel slots are
        // empty.
        solid.func_70299_a(20, new ItemStack(Items.field_151025_P));
        MetaTileAdvGreenHouse liquid = place(MetaBlockAdvGreenHouse.instance, 90, 70, 70);
        liquid.func_70299_a(0, flower("testLily", 1));
        liquid.func_70299_a(18, adapter(MetaFlowerTypeEnum.GENERATING_LIQUIDS));
        // The filled container goes in slot 19. After the cycle its empty container is left there,
        // and 100 mana is paid, the same as for a coal.
        liquid.func_70299_a(19, new ItemStack(Items.field_151129_at));
        MetaTileAdvGreenHouse passive = place(MetaBlockAdvGreenHouse.instance, 110, 70, 70);
        passive.func_70299_a(0, flower("daybloom", 3));
        passive.func_70299_a(18, adapter(MetaFlowerTypeEnum.PASSIVE));

        tick(200);
        // Endoflame: 100 * 1600 / 20; gourmaryllis: 100 * (bread 5 * 0.6 * 2) / 2.
        assertEquals(8300, solid.getManaBuffer(), 0.01);
        assertNull(solid.func_70301_a(19));
        assertNull(solid.func_70301_a(20));
        assertEquals(100, liquid.getManaBuffer());
        assertSame(Items.field_151133_ar, liquid.func_70301_a(19).func_77973_b());
        // 21 = 3 flowers × the recipe's 7.
        assertEquals(21, passive.getManaBuffer());
    }

    /** Places the flower from its item on a stone at x, y - 1, z with a greenhouse core as collector two blocks east. */
    static TileSpecialFlower plant(String type, int x, int y, int z) {
        // The stone gives the flower item a block to be used on. Using the item on the stone's top
        // face puts the flower at (x, y, z).
        world.func_147465_d(x, y - 1, z, Blocks.field_150348_b, 0, 3);
        ItemStack stack = flower(type, 1);
        player.field_71134_c.func_73078_a(player, world, stack, x, y - 1, z, 1, 0.5f, 1f, 0.5f);
        // The collector core stands at (x+2, y, z+3), the spot that collected() reads.
        place(MetaBlockAdvGreenHouse.instance, x + 2, y, z + 3);
        return assertInstanceOf(TileSpecialFlower.class, world.func_147438_o(x, y, z));
    }

    static void drop(Item item, int size, int x, int y, int z) {
        EntityItem entity = new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, new ItemStack(item, size));
        entity.field_70292_b = 60;
        world.func_72838_d(entity);
    }

    static int burnTime(TileSpecialFlower flower) {
        NBTTagCompound cmp = new NBTTagCompound();
        flower.subTile.writeToPacketNBT(cmp);
        return cmp.func_74762_e("burnTime");
    }

    static double collected(int x, int y, int z) {
        return ((MetaTileAdvGreenHouse) world.func_147438_o(x + 2, y, z + 3)).getManaBuffer();
    }

    @Test
    void advancedFlowersBurnTheirFuelIntoManaForTheirCollector() {
        assertSame(MetaSubTileAdvEndoflame.class, BotaniaAPI.getSubTileMapping("advEndoflame"));
        assertSame(MetaSubTileAdvDeathRose.class, BotaniaAPI.getSubTileMapping("advDeathRose"));
        assertSame(MetaSubTileAdvThermalily.class, BotaniaAPI.getSubTileMapping("advThermalily"));
        TileSpecialFlower endoflame = plant("advEndoflame", 150, 71, 150), rose = plant("advDeathRose", 170, 71, 150), lily = plant("advThermalily", 190, 71, 150);
        drop(Items.field_151044_h, 2, 150, 71, 150);
        drop(Items.field_151156_bN, 1, 170, 71, 150);
        world.func_147465_d(191, 71, 150, Blocks.field_150353_l, 0, 3);

        // 41 ticks give each flower 40 ticks of burning, so each burn time reads its starting
        // value minus 40.
        tick(41);
        // The whole coal stack: min(32000, 1600 * 2) / 2 ticks of 3 mana every 2 ticks.
        assertEquals(1600 - 40, burnTime(endoflame));
        // 20 payouts of 3 in 40 ticks give 60.
        assertEquals(60, collected(150, 71, 150));
        // One star: 1000 / 2 ticks.
        assertEquals(500 - 40, burnTime(rose));
        assertEquals(60, collected(170, 71, 150));
        // The lava source is drunk: 900 ticks of 20 mana each tick.
        assertSame(Blocks.field_150350_a, world.func_147439_a(191, 71, 150));
        assertEquals(900 - 40, burnTime(lily));
        // 40 ticks × 20 mana = 800.
        assertEquals(800, collected(190, 71, 150));
        assertTrue(world.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(140, 60, 140, 200, 80, 160)).isEmpty());
    }

    @Test
    void pureDaisyTurnsItsInputsAfterTheWorkingTimeAndLetsOnlyOutputsOut() {
        // Two recipes. Stone turns into one block, and the input that slot 1's item stands for
        // turns into another.
        BotaniaAPI.pureDaisyRecipes.add(new RecipePureDaisy(Blocks.field_150348_b, Blocks.field_150343_Z, 0));
        BotaniaAPI.pureDaisyRecipes.add(new RecipePureDaisy(Blocks.field_150355_j, Blocks.field_150354_m, 0));
        MetaTileAdvPureDaisy daisy = place(MetaBlockAdvPureDaisy.instance, 10, 90, 10);
        assertEquals(36 + 9, daisy.getContainer(player).field_75151_b.size());
        ItemStack stone = new ItemStack(Blocks.field_150348_b, 10);
        // Insertion from side 1 accepts a recipe input in slot 0, refuses a block that has no
        // recipe, and refuses slot 8 even for stone.
        assertTrue(daisy.func_102007_a(0, stone, 1));
        assertFalse(daisy.func_102007_a(0, new ItemStack(Blocks.field_150346_d), 1));
        assertFalse(daisy.func_102007_a(8, stone, 1));
        daisy.func_70299_a(0, stone);
        daisy.func_70299_a(1, new ItemStack(Items.field_151131_as));

        // After 49 ticks the same stack object is still in slot 0 and cannot be taken out. The
        // 50th tick turns all 10 at once.
        tick(49);
        assertSame(stone, daisy.func_70301_a(0));
        assertFalse(daisy.func_102008_b(0, stone, 1));
        tick(1);
        ItemStack output = daisy.func_70301_a(0);
        assertTrue(output.func_77973_b() == Item.func_150898_a(Blocks.field_150343_Z) && output.field_77994_a == 10);
        assertSame(Item.func_150898_a(Blocks.field_150354_m), daisy.func_70301_a(1).func_77973_b());
        assertSame(Items.field_151133_ar, daisy.func_70301_a(8).func_77973_b());
        assertTrue(daisy.func_102008_b(0, output, 1) && daisy.func_102008_b(1, daisy.func_70301_a(1), 1) && daisy.func_102008_b(8, daisy.func_70301_a(8), 1));
    }

    /** A mana tablet keeping its mana in the stack. */
    static class Tablet extends Item implements IManaItem {
        public int getMana(ItemStack stack) {
            return ItemNBTHelper.getInt(stack, "mana", 0);
        }

        public int getMaxMana(ItemStack stack) {
            return 1000;
        }

        public void addMana(ItemStack stack, int mana) {
            ItemNBTHelper.setInt(stack, "mana", getMana(stack) + mana);
        }

        public boolean canReceiveManaFromItem(ItemStack stack, ItemStack otherStack) {
            return true;
        }

        public boolean canExportManaToItem(ItemStack stack, ItemStack otherStack) {
            return true;
        }
    }

    @Test
    void requestGetManaTakesTheManaItFindsWhenAskedToRemoveIt() {
        Tablet item = new Tablet();
        // tool is the stack asking for mana. The tablets sit at inventory index 20 (empty) and 21
        // (full).
        ItemStack full = new ItemStack(item), empty = new ItemStack(item), tool = new ItemStack(Items.field_151055_y);
        item.addMana(full, 1000);
        player.field_71071_by.field_70462_a[20] = empty;
        player.field_71071_by.field_70462_a[21] = full;
        // With remove false, the 300 found is reported but the tablet keeps its 1000. With true,
        // the same 300 is taken, leaving 700, and the empty tablet in the earlier slot is passed
        // over.
        assertEquals(300, MetaBotaniaApi.requestGetMana(tool, player, 300, false));
        assertEquals(1000, item.getMana(full));
        assertEquals(300, MetaBotaniaApi.requestGetMana(tool, player, 300, true));
        assertEquals(700, item.getMana(full));
        assertEquals(0, item.getMana(empty));
    }
}
