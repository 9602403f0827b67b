/*
 * Base for ichorcloth armor pieces under the mod's own lang keys, textures and creative tab.
 * Sneak-using a piece flips its damage value between 0 and 1, and the tooltip shows the awakened
 * line when it is 1. Subclasses whose ticks() returns true are put on the Forge event bus. On each
 * living update of a player wearing that piece in its slot, a full set of four such pieces
 * refreshes warp ward and periodically adds vis to wands on the server, and the tickPlayer hook
 * then runs.
 */
package su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvIchor;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.lib.potions.PotionWarpWard;

import thaumic.tinkerer.client.core.handler.kami.ToolModeHUDHandler;
import thaumic.tinkerer.common.item.kami.armor.ItemIchorclothArmor;
import thaumic.tinkerer.common.registry.ThaumicTinkererRecipe;
import thaumic.tinkerer.common.research.IRegisterableResearch;

public abstract class MetaAdvIchorclothArmor extends ItemIchorclothArmor {

    public MetaAdvIchorclothArmor(int armorType) {
        super(armorType);

        func_77627_a(true);

        // ticks() is called from this constructor, so an override runs before the subclass's own
        // fields are set and must not depend on them.
        if (ticks()) {
            MinecraftForge.EVENT_BUS.register(this);
        }

        this.func_77637_a(Main.TAB);

    }

    public ArrayList<Object> getSpecialParameters(){
        return null;
    }

    @Override
    public String func_77657_g(ItemStack stack) {
        String name = super.func_77657_g(stack);
        // replaceAll takes a regex and rewrites every "item." in the name, moving lang keys under
        // the metathaumcraft prefix.
        return name.replaceAll("item\\.", "item.metathaumcraft.");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_70093_af()) {
            final int dmg = Items.field_151072_bj.getDamage(stack);
            // ~dmg & 1 flips the low bit: damage 0 becomes 1 and 1 becomes 0. The HUD text key is
            // then built from the new damage.
            stack.func_77964_b(~dmg & 1);
            world.func_72956_a(player, "random.orb", 0.3F, 0.1F);
            ToolModeHUDHandler.setTooltip(StatCollector.func_74838_a("ttmisc.awakenedArmor" + Items.field_151072_bj.getDamage(stack)));
            return stack;
        }
        return super.func_77659_a(stack, world, player);
    }


    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // The discount is read from the config array at index field_77881_a, so that array needs
        // an entry for every armor type used.
        list.add(StatCollector.func_74838_a("tc.visdiscount") + ": " + MetaAdvancedTC.MetaAdvIchorArmor.armorVisDiscount[field_77881_a] + "%");
        if (Items.field_151072_bj.getDamage(stack) == 1) {
            list.add(StatCollector.func_74838_a("ttmisc.awakenedArmor1"));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register) {
        this.field_77791_bV = register.func_94245_a("metathaumcraft:" + func_77658_a().replace("item.", ""));
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        // Slot 2 gets the second texture and every other slot the first.
        return slot == 2 ? String.format("%s:textures/models/armor/ichorGem2.png", "metathaumcraft")
                : String.format("%s:textures/models/armor/ichorGem1.png", "metathaumcraft");
    }


    public abstract String getItemName();

    public IRegisterableResearch getResearchItem() {
        return null;
    }

    public ThaumicTinkererRecipe getRecipeItem(){
        return null;
    }

    /**
     * The default is false, so pieces that do not override it never receive onEntityUpdate.
     */
    boolean ticks(){return false;}

    @SubscribeEvent
    public void onEntityUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entityLiving;
            // The equipment slot is 3 minus the armor type, so each instance only reacts when it
            // is worn in its own slot.
            ItemStack armor = player.func_82169_q(3 - field_77881_a);
            if (armor != null && armor.func_77973_b() == this) {
                if (haveFullSet(player)) {
                    fullSetBonus(player);
                    // Vis is added only when the world is not remote and world time is a multiple
                    // of visFillTickRate. With a rate of 20, that is once every 20 ticks. Each
                    // registered piece handles the event separately, so several ticking pieces in
                    // one set each add vis.
                    if (!player.field_70170_p.field_72995_K) {
                        if (player.field_70170_p.func_72820_D()
                                % MetaAdvancedTC.MetaAdvIchorArmor.visFillTickRate == 0)
                            fillWand(player);
                    }
                }
                tickPlayer(player);
            }
        }
    }

    boolean haveFullSet(EntityPlayer player) {
        // Any MetaAdvIchorclothArmor subclass counts in any of the four slots, so a matching set
        // of specific pieces is not required.
        for (int i = 0; i < 4; i++) {
            ItemStack armor = player.func_82169_q(i);
            if (armor == null || !(armor.func_77973_b() instanceof MetaAdvIchorclothArmor)) return false;
        }

        return true;
    }

    void fullSetBonus(EntityPlayer player) {
        PotionEffect effect;

        // A missing effect, or one longer than 202 ticks, is replaced with a new 202-tick effect.
        // A shorter one has its duration reset to 202, so while the set is worn the duration stays
        // at 202.
        if ((effect = player.func_70660_b(PotionWarpWard.instance)) == null
                || effect.func_76459_b() > 202)
            player.func_70690_d(new PotionEffect(PotionWarpWard.instance.field_76415_H, 202, 0, true));
        else effect.field_76460_b = 202;

    }

    void fillWand(EntityPlayer player) {
        // Scans only the main inventory array, skipping empty slots. Each wand gets visFillCount
        // of every primal aspect through addRealVis.
        Arrays.stream(player.field_71071_by.field_70462_a)
                .filter(Objects::nonNull)
                .filter(itemStack -> itemStack.func_77973_b() instanceof ItemWandCasting)
                .forEach(itemStack -> {
                    ItemWandCasting itemWandCasting = (ItemWandCasting) itemStack.func_77973_b();

                    Aspect.getPrimalAspects()
                            .forEach(primalAspect ->itemWandCasting.addRealVis(itemStack, primalAspect, MetaAdvancedTC.MetaAdvIchorArmor.visFillCount, true));
                });
    }

    /**
     * This empty hook runs on every update for the wearer, whether or not the full set is worn.
     */
    void tickPlayer(EntityPlayer player){}

}
