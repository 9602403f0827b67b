/*
 * Helpers for moving and measuring Botania mana across a player's main inventory and baubles, plus
 * Pure Daisy input matching and a mana bar renderer. The request methods walk the player inventory
 * slots and then the bauble slots. They skip empty or non-mana items and ask each item whether it
 * may export mana before touching it. Drain and add share one routine that tracks the remaining
 * amount in a counter updated from a lambda. The total methods sum stored or maximum mana over the
 * same filtered items. The renderer binds Botania's HUD texture and issues GL calls, so it runs on
 * the client render thread.
 */
package su.ixneren.ar1ls.tcaddon.api;

import java.awt.Color;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.mana.IManaItem;
import vazkii.botania.api.recipe.RecipePureDaisy;
import vazkii.botania.client.core.helper.RenderHelper;

public class MetaBotaniaApi {

    /**
     * Looks for mana for stack in the player inventory, then the baubles; returns the amount
     * found, capped at manaToGet. With remove, that mana is taken from the items it came from.
     */
    @Deprecated
    public static int requestGetMana(ItemStack stack, EntityPlayer player, int manaToGet, boolean remove) {
        // A null target yields 0 without reading the inventories.
        if (stack == null) return 0;

        IInventory playerInv = player.field_71071_by;
        IInventory baubles = BotaniaAPI.internalHandler.getBaublesInventory(player);

        int manaObtained = 0;

        int invSize = playerInv.func_70302_i_();
        // One index space covers both inventories: with 36 inventory slots and 4 bauble slots, i
        // from 36 to 39 maps to bauble slots 0 to 3.
        int size = invSize + (baubles != null ? baubles.func_70302_i_() : 0);

        for (int i = 0; i < size && manaObtained < manaToGet; i++) {
            boolean bauble = i >= invSize;
            IInventory inv = bauble ? baubles : playerInv;
            int slot = i - (bauble ? invSize : 0);
            ItemStack stackInSlot = inv.func_70301_a(slot);

            // The target stack itself is skipped by identity, so it never pays itself.
            if (stackInSlot == null || stackInSlot == stack || !(stackInSlot.func_77973_b() instanceof IManaItem))
                continue;

            IManaItem manaItemSlot = (IManaItem) stackInSlot.func_77973_b();
            if (manaItemSlot.canExportManaToItem(stackInSlot, stack)
                    && manaItemSlot.getMana(stackInSlot) > 0
                    && (!(stack.func_77973_b() instanceof IManaItem)
                            || ((IManaItem) stack.func_77973_b()).canReceiveManaFromItem(stack, stackInSlot))) {
                // Takes only what is still needed: asking for 1000 with 400 already obtained and
                // 900 in the slot gives 600.
                int manaInSlot = Math.min(manaToGet - manaObtained, manaItemSlot.getMana(stackInSlot));
                if (manaInSlot > 0) {
                    if (remove) {
                        manaItemSlot.addMana(stackInSlot, -manaInSlot);
                        // Sends a bauble update for that slot after its mana is reduced.
                        if (bauble) BotaniaAPI.internalHandler.sendBaubleUpdatePacket(player, slot);
                    }
                    manaObtained += manaInSlot;
                }
            }
        }

        return manaObtained;
    }

    /**
     * Returns the amount still missing, not the amount drained: asking 1000 from items holding 300
     * and 500 returns 200.
     */
    public static int requestDrainMana(EntityPlayer player, int manaToGet) {
        return requestDrainOrAddMana(player, manaToGet, false);
    }

    /**
     * Returns the amount that found no room; 0 means everything was stored.
     */
    public static int requestAddMana(EntityPlayer player, int manaToSet) {
        return requestDrainOrAddMana(player, manaToSet, true);
    }

    private static int requestDrainOrAddMana(EntityPlayer player, int manaNeed, boolean addOrDrain) {
        // Holds the remaining amount. The lambda below cannot reassign a captured local, so a
        // mutable holder is used.
        AtomicInteger foundManaNeed = new AtomicInteger(manaNeed);

        IInventory playerInv = player.field_71071_by;
        IInventory baubles = BotaniaAPI.internalHandler.getBaublesInventory(player);

        // Fixed vanilla item stack passed as the other side of the export and receive checks,
        // since no real target exists here.
        ItemStack emptyStack = new ItemStack(Items.field_151172_bF);

        final Stream<ItemStack> inventory = IntStream.range(0, playerInv.func_70302_i_())
                .mapToObj(playerInv::func_70301_a);

        final Stream<ItemStack> stream = baubles == null ? Stream.empty()
                : IntStream.range(0, baubles.func_70302_i_())
                        .mapToObj(baubles::func_70301_a);

        Stream.concat(inventory, stream)
                .filter(Objects::nonNull)
                .filter(stack -> stack.func_77973_b() instanceof IManaItem)
                .filter(stack -> {
                    IManaItem manaItemSlot = (IManaItem) stack.func_77973_b();
                    // Both modes require the item to allow export. Adding also requires free
                    // capacity, and draining requires stored mana.
                    return addOrDrain
                            ? manaItemSlot.canExportManaToItem(stack, emptyStack)
                                    && manaItemSlot.getMaxMana(stack) > manaItemSlot.getMana(stack)
                                    && (!(emptyStack.func_77973_b() instanceof IManaItem)
                                            || ((IManaItem) emptyStack.func_77973_b()).canReceiveManaFromItem(emptyStack, stack))
                            : manaItemSlot.canExportManaToItem(stack, emptyStack)
                                    && manaItemSlot.getMana(stack) > 0
                                    && (!(emptyStack.func_77973_b() instanceof IManaItem)
                                            || ((IManaItem) emptyStack.func_77973_b()).canReceiveManaFromItem(emptyStack, stack));

                })
                .filter(stack -> manaNeed > 0)
                .forEach(stack -> {
                    final IManaItem manaItemSlot = (IManaItem) stack.func_77973_b();
                    int maxCanDrain;
                    if (addOrDrain) {
                        // Fills up to the free space or what remains: free space of 200 with 500
                        // remaining adds 200 and leaves 300.
                        maxCanDrain = Math.min(manaItemSlot.getMaxMana(stack) - manaItemSlot.getMana(stack), foundManaNeed.get());
                        manaItemSlot.addMana(stack, maxCanDrain);
                    } else {
                        maxCanDrain = Math.min(manaItemSlot.getMana(stack), foundManaNeed.get());
                        manaItemSlot.addMana(stack, -maxCanDrain);
                    }
                    foundManaNeed.addAndGet(-maxCanDrain);
                });

        return foundManaNeed.get();
    }

    public static double requestGetMaxMana(EntityPlayer player) {
        return requestGetMana(player, true);
    }

    public static double requestGetMana(EntityPlayer player) {
        return requestGetMana(player, false);
    }

    /**
     * Sums stored or maximum mana over the same items. The filter still requires stored mana above
     * 0, so empty containers add nothing, even to the maximum.
     */
    private static double requestGetMana(EntityPlayer player, boolean max) {
        IInventory playerInv = player.field_71071_by;
        IInventory baubles = BotaniaAPI.internalHandler.getBaublesInventory(player);

        ItemStack emptyStack = new ItemStack(Items.field_151172_bF);
        final Stream<ItemStack> inventory = IntStream.range(0, playerInv.func_70302_i_())
                .mapToObj(playerInv::func_70301_a);

        final Stream<ItemStack> stream = baubles == null ? Stream.empty()
                : IntStream.range(0, baubles.func_70302_i_())
                        .mapToObj(baubles::func_70301_a);

        return Stream.concat(inventory, stream)
                .filter(Objects::nonNull)
                .filter(stack -> stack.func_77973_b() instanceof IManaItem)
                .filter(stack -> {
                    IManaItem manaItemSlot = (IManaItem) stack.func_77973_b();
                    return manaItemSlot.canExportManaToItem(stack, emptyStack)
                            && manaItemSlot.getMana(stack) > 0
                            && (!(emptyStack.func_77973_b() instanceof IManaItem)
                                    || ((IManaItem) emptyStack.func_77973_b()).canReceiveManaFromItem(emptyStack, stack));

                })
                .mapToDouble(stack -> max ? ((IManaItem) stack.func_77973_b()).getMaxMana(stack) : ((IManaItem) stack.func_77973_b()).getMana(stack))
                .sum();

    }

    /**
     * Maps the input item to a block, then compares it with the recipe input, which is either a
     * block compared by identity or an ore-dictionary name.
     */
    public static boolean recipePureDaisyMatches(RecipePureDaisy recipe, ItemStack input) {
        if (input == null) return false;
        // This starting value also serves as the no-match marker checked after the mapping.
        Block inputBlock = Blocks.field_150350_a;

        // This one item maps to Blocks.field_150355_j explicitly; block items then take their own
        // block.
        if (input.func_77973_b() == Items.field_151131_as) inputBlock = Blocks.field_150355_j;
        if (input.func_77973_b() instanceof ItemBlock) {
            inputBlock = ((ItemBlock) input.func_77973_b()).field_150939_a;
        }

        if (inputBlock == Blocks.field_150350_a) return false;

        if (recipe.getInput() instanceof Block) {
            return inputBlock == recipe.getInput();
        } else {
            // Builds a one-item stack of the block carrying the input's damage, so the
            // ore-dictionary check sees the block form.
            ItemStack stack = new ItemStack(inputBlock, 1, Items.field_151072_bj.getDamage(input));
            String oreName = (String) recipe.getInput();

            return recipe.isOreDict(stack, oreName);
        }
    }

    private static final ResourceLocation manaBar = new ResourceLocation("botania:textures/gui/manaHud.png");

    /**
     * Draws a 102 by 5 frame and a 100 by 3 track inset by one pixel, then draws the same strip
     * tinted with color and cut to the fill percent.
     */
    public static void renderManaBar(int x, int y, int color, float alpha, double mana, double maxMana) {
        Minecraft mc = Minecraft.func_71410_x();
        GL11.glColor4f(1F, 1F, 1F, alpha);
        mc.field_71446_o.func_110577_a(manaBar);
        RenderHelper.drawTexturedModalRect(x, y, 0, 0, 0, 102, 5);
        // Percent of capacity, rounded down: 250 of 1000 gives 25 pixels; 3 of 1000 gives 0, which
        // is raised to 1 so any stored mana stays visible.
        int manaPercentage = Math.max(0, (int) (mana / maxMana * 100));
        if (manaPercentage == 0 && mana > 0) manaPercentage = 1;

        RenderHelper.drawTexturedModalRect(x + 1, y + 1, 0, 0, 5, 100, 3);

        Color c = new Color(color);
        // Channels 0 to 255 wrap when cast to byte, but glColor4ub reads the bits as unsigned, so
        // 200 still means 200.
        GL11.glColor4ub((byte) c.getRed(), (byte) c.getGreen(), (byte) c.getBlue(), (byte) (255F * alpha));

        RenderHelper.drawTexturedModalRect(x + 1, y + 1, 0, 0, 5, Math.min(100, manaPercentage), 3);
    }

}
