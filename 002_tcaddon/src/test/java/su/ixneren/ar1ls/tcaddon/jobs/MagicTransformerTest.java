/*
 * Drives the Magic Transformer and Decryptor tiles through a running server world, ticking it by
 * hand and checking the output slot. start() boots the game once, takes the player and the
 * dimension 0 world every test shares, and registers the one transformer recipe the transformer
 * tests craft. Each test places a fresh tile, puts the inputs in slots 3 and 4, feeds mana, life
 * essence and essentia, then advances world ticks and looks for the star in slot 7. The
 * RecipeManager lists and the column counter persist across tests, so the decryptor test adds and
 * removes its own recipe and relies on the transformer's one staying.
 */
package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;
import WayofTime.alchemicalWizardry.api.items.interfaces.IBloodOrb;
import WayofTime.alchemicalWizardry.api.soulNetwork.SoulNetworkHandler;

import appeng.api.config.Actionable;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.client.gui.decryptor.GuiDecryptor;
import su.ixneren.ar1ls.tcaddon.common.block.decryptor.MetaBlockDecryptor;
import su.ixneren.ar1ls.tcaddon.common.block.magicTransformer.MetaBlockMagicTransformer;
import su.ixneren.ar1ls.tcaddon.common.container.decryptor.MetaContainerDecryptor;
import su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer.MagicTransformerCraftObject;
import su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer.MagicTransformerCraftRecipeObject.Aspects;
import su.ixneren.ar1ls.tcaddon.common.tile.decryptor.MetaTileDecryptor;
import su.ixneren.ar1ls.tcaddon.common.tile.magicTransformer.MetaTileMagicTransformer;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.decryptor.ZenDecryptorRecipe;
import su.ixneren.ar1ls.tcaddon.tweaker.magicTransformer.ZenAspects;
import su.ixneren.ar1ls.tcaddon.tweaker.magicTransformer.ZenMagicTransformerRecipe;

import thaumcraft.api.aspects.Aspect;

import vazkii.botania.common.core.handler.ManaNetworkHandler;

/** The Magic Transformer and the Decryptor craft from items, mana, life essence and essentia. */
class MagicTransformerTest {
    /**
     * GOLD holds 2 so one stack meets the recipe's gold count; holdsStar matches slot 7 against
     * STAR by item only, not by count.
     */
    static final ItemStack GOLD = new ItemStack(Items.field_151043_k, 2), IRON = new ItemStack(Items.field_151042_j), STAR = new ItemStack(Items.field_151156_bN);
    static final ForgeDirection UP = ForgeDirection.UP;
    /**
     * Logged in as "owner", the same name the orb test writes into its orb and its soul network.
     */
    static EntityPlayerMP player;
    static World world;

    /** Each test takes its own column of the world, farther apart than the essentia range. */
    static int column = 0;

    @BeforeAll
    static void start() {
        // Launch.start has to come first, because the login and the world lookup below run against
        // the game it starts.
        Launch.start(Side.CLIENT);
        player = Launch.login("owner");
        world = Launch.serverWorld(0);
        // 2 gold + 1 iron, 500 mana, exactly 8 ignis, 100 life essence -> a nether star after 20 ticks.
        ZenMagicTransformerRecipe.addRecipe(new IItemStack[]{MineTweakerMC.getIItemStack(GOLD), MineTweakerMC.getIItemStack(IRON)},
                500, new Aspects[]{ZenAspects.create("ignis", 8)}, 100, MineTweakerMC.getIItemStack(STAR), 20);
    }

    /**
     * Always uses y 64 and z 5, so only x tells tiles apart. The cast is unchecked: the type the
     * caller assigns to must match the block's tile, or that assignment throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static <T extends TileEntity> T place(World in, Block block, int x) {
        in.func_147465_d(x, 64, 5, block, 0, 3);
        return (T) in.func_147438_o(x, 64, 5);
    }

    /**
     * Moves the shared column 40 along x before placing, so the first call lands at x 40 and the
     * next at x 80, keeping the spacing whatever order the tests run in.
     */
    static <T extends TileEntity> T place(Block block) {
        return place(world, block, column += 40);
    }

    /**
     * Only the server world is advanced; the decryptor test's client tile is never ticked here, so
     * its progress has to come from the server.
     */
    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /**
     * Slots 3 and 4 are the inputs a craft consumes; a finished craft leaves both empty.
     */
    static void putInputs(IInventory tile) {
        tile.func_70299_a(3, GOLD.func_77946_l());
        tile.func_70299_a(4, IRON.func_77946_l());
    }

    static FluidStack essence(int amount) {
        return new FluidStack(AlchemicalWizardry.lifeEssenceFluid, amount);
    }

    /**
     * Slot 7 is the output; it stays null until a craft finishes, so the null check must come
     * before reading its item.
     */
    static boolean holdsStar(IInventory tile) {
        return tile.func_70301_a(7) != null && tile.func_70301_a(7).func_77973_b() == STAR.func_77973_b();
    }

    @Test
    void transformerCraftsFromItemsManaLifeEssenceAndEssentia() {
        MetaTileMagicTransformer tile = place(MetaBlockMagicTransformer.instance);
        putInputs(tile);
        tile.recieveMana(500);
        // fill reports what it accepted, so 100 means the tank takes the whole recipe amount at
        // once; addEssentia likewise returns the 8 ignis taken.
        assertEquals(100, tile.fill(UP, essence(100), true));
        assertEquals(8, tile.addEssentia(Aspect.FIRE, 8, UP));

        // 19 of the 20 craft ticks: every resource check already passes but slot 7 is still empty,
        // so the output appears only on the last tick.
        tick(19);
        assertNull(tile.func_70301_a(7));
        assertTrue(tile.getMagicTransformerCraftObject().allStepPass());
        tick(1);
        assertTrue(holdsStar(tile));
        // The finishing tick takes everything together: both inputs, all 500 mana, the 100 essence
        // and the 8 ignis, and ends the crafting state.
        assertNull(tile.func_70301_a(3));
        assertNull(tile.func_70301_a(4));
        assertEquals(0, tile.getCurrentMana());
        assertEquals(0, tile.getFluidStorage().getFluidAmount());
        assertEquals(0, tile.getAspects().size());
        assertFalse(tile.getMagicTransformerCraftObject().isCrafting());

        // Emptied, the tank still takes no water; a pipe may drain part of what it holds.
        assertEquals(0, tile.fill(UP, new FluidStack(FluidRegistry.WATER, 10), true));
        // The 30 essence go in first so the drain has life essence to take; the returned stack's
        // amount is what actually left the tank.
        tile.fill(UP, essence(30), true);
        assertEquals(10, tile.drain(UP, essence(10), true).amount);
    }

    @Test
    void aShortResourceOrAFullOutputHoldTheCraftButSurplusEssentiaDoesNot() {
        MetaTileMagicTransformer tile = place(MetaBlockMagicTransformer.instance);
        putInputs(tile);
        // One mana short of 500, while essence and essentia are ample: 9 ignis against the 8
        // needed.
        tile.recieveMana(499);
        tile.fill(UP, essence(100), true);
        tile.addEssentia(Aspect.FIRE, 9, UP);
        tick(25);
        MagicTransformerCraftObject state = tile.getMagicTransformerCraftObject();
        assertTrue(state.isCrafting() && state.isLifeEssenceIsReady());
        assertFalse(state.isManaIsReady());
        assertTrue(state.isEssentiaIsReady());
        // With mana missing the countdown never starts: after 25 ticks the crafting time still
        // reads the full 20.
        assertEquals(20, state.getCraftingTime());

        tile.recieveMana(1);
        // Mana is now complete, but slot 7 holds another item, so the star has nowhere to go.
        tile.func_70299_a(7, new ItemStack(Items.field_151034_e));
        tick(25);
        // The countdown runs to 0 and waits there; nothing is consumed, so the gold still counts 2
        // and the mana 500.
        assertEquals(0, state.getCraftingTime());
        assertEquals(2, tile.func_70301_a(3).field_77994_a);
        assertEquals(500, tile.getCurrentMana());

        tile.func_70299_a(7, null);
        tick(5);
        // Once slot 7 is emptied the waiting craft finishes within 5 ticks, and the ninth ignis
        // stays behind: 9 - 8 = 1.
        assertTrue(holdsStar(tile));
        assertNull(tile.func_70301_a(3));
        assertEquals(1, tile.getAspects().getAmount(Aspect.FIRE));
    }

    @Test
    void infinityUpgradesMakeTheirResourceCountAsFull() {
        MetaTileMagicTransformer tile = place(MetaBlockMagicTransformer.instance);
        Item upgrade = GameRegistry.findItem(Main.MODID, "infinityUpgrade");
        // Upgrades with damage 0, 1 and 2 go into slots 0 to 2; with all three the craft finishes
        // in 20 ticks although no mana, essence or essentia was ever given.
        for (int type = 0; type < 3; type++) tile.func_70299_a(type, new ItemStack(upgrade, 1, type));
        putInputs(tile);
        tick(20);
        assertTrue(holdsStar(tile));

        // Without the BLOOD upgrade only mana and essentia count as full.
        tile.func_70299_a(7, null);
        tile.func_70299_a(1, null);
        // The first craft used up the inputs, so they are put back before the 25 ticks that end
        // with no output.
        putInputs(tile);
        tick(25);
        MagicTransformerCraftObject state = tile.getMagicTransformerCraftObject();
        assertTrue(state.isManaIsReady() && state.isEssentiaIsReady());
        assertFalse(state.isLifeEssenceIsReady());
        assertNull(tile.func_70301_a(7));
    }

    /**
     * An orb that names no owner by itself; the owner comes from its NBT below. Its 10000 maximum
     * equals the network maximum set in the orb test.
     */
    static class Orb extends Item implements IBloodOrb {
        public int getMaxEssence() {
            return 10000;
        }

        public int getOrbLevel() {
            return 1;
        }
    }

    @Test
    void resourcesComeBySparkOrbThaumicEnergisticsAndDrainWithinRange() {
        MetaTileMagicTransformer tile = place(MetaBlockMagicTransformer.instance);
        int x = tile.field_145851_c;
        // Two decryptors act as essentia sources, 12 blocks east and 13 blocks west of the
        // transformer; only the one at 12 is drawn from during the craft.
        MetaTileDecryptor near = place(world, MetaBlockDecryptor.instance, x + 12), far = place(world, MetaBlockDecryptor.instance, x - 13);
        // Thaumic Energistics: the amount injected, up to the 2048 limit; a simulated insert stores nothing, on both tiles.
        assertEquals(2048, near.addEssentia(Aspect.FIRE, 3000, UP, Actionable.MODULATE));
        // With the near decryptor already full at 2048, addToContainer stores none of the 5 and
        // returns all of them as the leftover.
        assertEquals(5, near.addToContainer(Aspect.FIRE, 5));
        assertEquals(7, far.addEssentia(Aspect.FIRE, 7, UP, Actionable.SIMULATE));
        assertEquals(7, tile.addEssentia(Aspect.FIRE, 7, UP, Actionable.SIMULATE));
        assertEquals(0, far.getAspects().size() + tile.getAspects().size());
        // Only this real insert stocks the far decryptor, and its 100 ignis are still there after
        // the craft.
        far.addEssentia(Aspect.FIRE, 100, UP, Actionable.MODULATE);

        // Mana from a spark (bursts refused), life essence from the orb owner's soul network.
        assertFalse(tile.canRecieveManaFromBursts());
        // receiveMana(500.0) is the spark path taking a double, apart from the recieveMana(int)
        // the other tests call.
        tile.receiveMana(500.0);
        ItemStack orb = new ItemStack(new Orb());
        // The orb's owner is read from its "ownerName" tag; the network starts at 150 so that the
        // craft's 100 leave 50.
        orb.func_77982_d(new NBTTagCompound());
        orb.func_77978_p().func_74778_a("ownerName", "owner");
        SoulNetworkHandler.addCurrentEssenceToMaximum("owner", 150, 10000);
        tile.func_70299_a(6, orb);
        putInputs(tile);

        tick(1);
        // One tick is enough for the tile to be registered as a pool in the mana network.
        assertTrue(ManaNetworkHandler.instance.isPoolIn(tile));
        // Found at tick 5, the 8 ignis are drawn from the source in range at tick 10, and 20 ticks of craft follow.
        tick(24);
        assertTrue(holdsStar(tile));
        // The near source lost exactly the 8 ignis the recipe needs: 2048 - 8 = 2040.
        assertEquals(2040, near.getAspects().getAmount(Aspect.FIRE));
        assertEquals(100, far.getAspects().getAmount(Aspect.FIRE));
        // 150 - 100 = 50: the life essence came from the orb owner's network, since the tank was
        // never filled.
        assertEquals(50, SoulNetworkHandler.getCurrentEssence("owner"));

        // Removing the transformer's block takes the pool out of the mana network.
        world.func_147468_f(x, 64, 5);
        assertFalse(ManaNetworkHandler.instance.isPoolIn(tile));
    }

    @Test
    void decryptorCraftsItsRecipesAndItsProgressReachesTheClient() {
        // Registers the same recipe for the Decryptor, which keeps its own list in RecipeManager.
        ZenDecryptorRecipe.addRecipe(new IItemStack[]{MineTweakerMC.getIItemStack(GOLD), MineTweakerMC.getIItemStack(IRON)},
                500, new Aspects[]{ZenAspects.create("ignis", 8)}, 100, MineTweakerMC.getIItemStack(STAR), 20);
        Minecraft mc = Minecraft.func_71410_x();
        int x = column += 40;
        // The client world gets its own tile at the same spot; the server tile does the crafting
        // and the copy only mirrors it.
        MetaTileDecryptor copy = place(mc.field_71441_e, MetaBlockDecryptor.instance, x);
        MetaTileDecryptor tile = place(world, MetaBlockDecryptor.instance, x);
        player.func_70012_b(x + 0.5, 64, 6.5, 0, 0);
        // Right-clicking the server tile opens the decryptor container on the server and its GUI
        // on the client.
        player.field_71134_c.func_73078_a(player, world, null, x, 64, 5, 1, 0.5f, 0.5f, 0.5f);
        assertInstanceOf(MetaContainerDecryptor.class, player.field_71070_bA);
        assertInstanceOf(GuiDecryptor.class, mc.field_71462_r);

        putInputs(tile);
        tile.recieveMana(500);
        tile.fill(UP, essence(100), true);
        tile.addEssentia(Aspect.FIRE, 8, UP, Actionable.MODULATE);
        tick(9);
        // Read from the client copy: after 9 ticks it shows 15 of the 20 ticks left and all steps
        // passed, values the server computed.
        assertEquals(15, copy.getMagicTransformerCraftObject().getCraftingTime());
        assertTrue(copy.getMagicTransformerCraftObject().allStepPass());
        tick(11);
        assertTrue(holdsStar(tile));
        // Mana, essence and the number of aspect kinds are summed, so all three must be zero.
        assertEquals(0, tile.getCurrentMana() + tile.getFluidStorage().getFluidAmount() + tile.getAspects().size());

        // Removing by output edits the decryptor's recipes, not the transformer's.
        ZenDecryptorRecipe.removeRecipe(MineTweakerMC.getIItemStack(STAR));
        // decryptorRecipe is emptied while the transformer's list keeps the single recipe from
        // start().
        assertTrue(RecipeManager.decryptorRecipe.isEmpty());
        assertEquals(1, RecipeManager.recipes.size());
    }

    /**
     * Writes the tile into a fresh compound, used both as the snapshot and for the comparison
     * after loading.
     */
    static NBTTagCompound save(TileEntity tile) {
        NBTTagCompound nbt = new NBTTagCompound();
        tile.func_145841_b(nbt);
        return nbt;
    }

    @Test
    void bothTilesKeepTheirStateThroughSaveAndLoad() {
        MetaTileMagicTransformer tile = place(MetaBlockMagicTransformer.instance);
        // The decryptor sits 2 blocks from the transformer in the same column; it gets a facing, a
        // little mana, essence and air, and an item in slot 5, none of it a full recipe.
        MetaTileDecryptor decryptor = place(world, MetaBlockDecryptor.instance, tile.field_145851_c + 2);
        decryptor.setFacing((byte) 3);
        decryptor.receiveMana(7);
        decryptor.fill(UP, essence(3), true);
        decryptor.addEssentia(Aspect.AIR, 4, UP, Actionable.MODULATE);
        decryptor.func_70299_a(5, IRON.func_77946_l());
        tile.setFacing((byte) 2);
        putInputs(tile);
        tile.recieveMana(500);
        tile.fill(UP, essence(100), true);
        tile.addEssentia(Aspect.FIRE, 8, UP);
        tick(10);
        // Halfway through: 10 of the 20 ticks remain when the state is saved.
        assertEquals(10, tile.getMagicTransformerCraftObject().getCraftingTime());

        // Each tile is saved, its block cleared and placed again for a new tile that loads the
        // saved compound; saving that tile must give an equal compound, so every field written is
        // also read back.
        for (TileEntity saved : new TileEntity[]{tile, decryptor}) {
            NBTTagCompound nbt = save(saved);
            int x = saved.field_145851_c;
            Block block = world.func_147439_a(x, 64, 5);
            world.func_147468_f(x, 64, 5);
            TileEntity loaded = place(world, block, x);
            loaded.func_145839_a(nbt);
            assertEquals(nbt, save(loaded));
        }
        // The loaded transformer resumes its craft: 10 ticks are left, not 20.
        MetaTileMagicTransformer loaded = (MetaTileMagicTransformer) world.func_147438_o(tile.field_145851_c, 64, 5);
        tick(10);
        assertTrue(holdsStar(loaded));
    }
}
