/*
 * Defines a ring bauble that cancels some kinds of damage to a player in exchange for mana. The
 * constructor subscribes the instance to the Forge event bus and fills the shared list of
 * damage-type names. On each LivingHurtEvent, onEntityAttacked finds a worn shield through
 * getAnkhShield and compares the event's damage-type name with that list. If the player can pay
 * manaCost, it cancels the event and then draws the mana.
 */
package su.ixneren.ar1ls.tcaddon.common.item.relics;

import baubles.api.BaubleType;
import baubles.common.container.InventoryBaubles;
import baubles.common.lib.PlayerHandler;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.annotation.RegisterItem;

import vazkii.botania.api.mana.IManaUsingItem;
import vazkii.botania.api.mana.ManaItemHandler;
import vazkii.botania.common.item.equipment.bauble.ItemBauble;
import vazkii.botania.common.item.relic.ItemRelic;

@RegisterItem(name = "metaAnkhShield")
public class MetaItemAnkhShield extends ItemBauble implements IManaUsingItem {

    /**
     * Names of the damage types the shield blocks, shared by every instance; damageReduction fills
     * it and onEntityAttacked reads it.
     */
    private static final List<String> damageSource = new ArrayList<>();

    /**
     * Mana drawn per blocked hit, read from the config once when the class is initialised, not on
     * each hit.
     */
    private static final int manaCost = MetaAdvancedTC.MetaAnkhShield.costPerDamage;

    public MetaItemAnkhShield(String name) {
        super(name);
        // Registering is what makes onEntityAttacked receive LivingHurtEvent; without it the
        // shield blocks nothing.
        MinecraftForge.EVENT_BUS.register(this);

        this.func_77637_a(Main.TAB);

        damageReduction();
    }

    @Override
    public void onWornTick(ItemStack stack, EntityLivingBase player) {
        super.onWornTick(stack, player);
    }

    @SubscribeEvent
    public void onEntityAttacked(LivingHurtEvent event) {
        if (event.entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entityLiving;
            ItemStack stack = getAnkhShield(player);
            if (stack == null) return;

            // The first request only checks, with its last argument false, that the full cost can
            // be paid, so damage is cancelled only when it can be. Example: with a cost of 100 and
            // 60 mana available, the check fails, the hurt event goes ahead and no mana is taken.
            if (damageSource.contains(event.source.field_76373_n) && ManaItemHandler.requestManaExact(stack, player, manaCost, false)) {
                event.setCanceled(true);
                // The second request, with true, actually removes the mana whose availability was
                // just confirmed.
                ManaItemHandler.requestManaExact(stack, player, manaCost, true);
            }
        }
    }

    /**
     * Returns the shield in inventory index 1, else the one in index 2, else null, so a shield in
     * any other bauble index has no effect.
     */
    public static ItemStack getAnkhShield(EntityPlayer player) {
        InventoryBaubles baubles = PlayerHandler.getPlayerBaubles(player);

        ItemStack shield0;
        ItemStack shield1;

        shield0 = baubles.func_70301_a(1);
        shield1 = baubles.func_70301_a(2);

        return isAnkhShield(shield0) ? shield0 : isAnkhShield(shield1) ? shield1 : null;
    }

    private static boolean isAnkhShield(ItemStack stack) {
        return stack != null && stack.func_77973_b() instanceof MetaItemAnkhShield;
    }

    @Override
    public boolean usesMana(ItemStack itemStack) {
        return true;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // The first tooltip line is a translation key built as metathaumcraft.<value>.inf from
        // this item's func_77658_a, placed ahead of the lines the parent adds.
        list.add(StatCollector.func_74838_a(String.format("%s.%s.inf", "metathaumcraft", this.func_77658_a())));
        super.func_77624_a(stack, player, list, advanced);
    }

    // Damage types the shield can block in exchange for mana
    private void damageReduction() {
        // Only the names are stored, so matching is by name: any source carrying one of these
        // names is blocked, whichever object created it.
        damageSource.add(DamageSource.field_82727_n.field_76373_n);
        damageSource.add(DamageSource.field_76371_c.field_76373_n);
        damageSource.add(DamageSource.field_82728_o.field_76373_n);
        damageSource.add(DamageSource.field_76370_b.field_76373_n);
        damageSource.add(DamageSource.field_76379_h.field_76373_n);
        damageSource.add(DamageSource.field_76367_g.field_76373_n);
        damageSource.add(DamageSource.field_76368_d.field_76373_n);
        damageSource.add(DamageSource.field_76366_f.field_76373_n);
        damageSource.add(DamageSource.field_76372_a.field_76373_n);
        damageSource.add(DamageSource.field_82729_p.field_76373_n);
        damageSource.add(DamageSource.field_76376_m.field_76373_n);
        damageSource.add(DamageSource.field_76369_e.field_76373_n);
        damageSource.add(DamageSource.field_76380_i.field_76373_n);
        // Adds the name of Botania's relic damage source, so damage from that source can be
        // blocked too.
        damageSource.add(ItemRelic.damageSource().field_76373_n);
    }

    @Override
    public BaubleType getBaubleType(ItemStack itemStack) {
        return BaubleType.RING;
    }

    @Override
    public String func_77657_g(ItemStack stack) {
        // Rewrites the parent's item.botania prefix to item.metathaumcraft, so the translation
        // keys fall under this mod's namespace.
        return super.func_77657_g(stack).replaceAll("item.botania", "item.metathaumcraft");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // The icon path is metathaumcraft: followed by the func_77658_a value with item. removed.
        this.field_77791_bV = iconRegister
            .func_94245_a("metathaumcraft:" + this.func_77658_a().replace("item.", ""));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77650_f(ItemStack stack) {
        // Every stack gets the same single icon, whatever its metadata.
        return this.field_77791_bV;
    }
}
