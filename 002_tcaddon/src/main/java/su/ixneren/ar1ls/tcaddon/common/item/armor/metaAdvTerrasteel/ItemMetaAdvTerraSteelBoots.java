/*
 * Boots piece of the advanced terrasteel set, stored under key 3 in requiredItems. Each armor tick
 * subscribes the item to the Forge event bus and, while func_70051_ag holds and armor slot 0 holds
 * this item, spawns Botania sparkles around the feet. The event handler runs only where
 * field_72995_K is true and keeps the static playersWith1Step list in step with whether slot 0
 * holds these boots. While they are worn it applies a short potion effect and movement changes,
 * and it undoes them on the update where they come off.
 */
package su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvTerrasteel;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;

import vazkii.botania.common.Botania;

@RegisterItem(name = "advTerraSteelBoots")
public class ItemMetaAdvTerraSteelBoots extends ItemMetaAdvTerraSteelArmor {
    {
        // Instance initializer; it runs right after super(3, name) returns, so every instance
        // enters requiredItems under key 3.
        requiredItems.put(3, this);
    }

    /**
     * Account names from func_146103_bH().getName(). A name is added only when it is absent, so
     * there are no duplicates, and it stays until the first update without the boots, which is
     * what lets the removal branch run exactly once.
     */
    private static final List<String> playersWith1Step = new ArrayList<>();

    @RegisterInstance
    public static ItemMetaAdvTerraSteelBoots instance;

    public ItemMetaAdvTerraSteelBoots(String name) {
        super(3, name);
    }

    @Override
    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
        super.onArmorTick(world, player, stack);

        MinecraftForge.EVENT_BUS.register(this);

        if (player.func_70051_ag()
                && player.func_82169_q(0) != null
                && player.func_82169_q(0).func_77973_b() == this) {
            // Four sparkles per tick, scattered from 0.3 below x and z across field_70130_N, and
            // vertically 1.8 to 1.4 below field_70163_u.
            for (int sparkle = 0; sparkle < 4; sparkle++) {
                Botania.proxy.sparkleFX(player.field_70170_p,
                        player.field_70165_t - 0.3
                                + Math.random() * player.field_70130_N,
                        player.field_70163_u - 1.8 + Math.random() * 0.4,
                        player.field_70161_v - 0.3
                                + Math.random() * player.field_70130_N,
                        1.54F,
                        0.95F,
                        0.11F,
                        2.0F * (float) Math.random(),
                        6);
            }

        }
    }

    /**
     * HIGH priority runs this before NORMAL listeners of the same event.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.entityLiving instanceof EntityPlayer && event.entityLiving.field_70170_p.field_72995_K) {
            EntityPlayer player = (EntityPlayer) event.entityLiving;
            // hasStep is last update's state and hasStepNow is this update's; the two together
            // pick out the put-on and take-off transitions.
            boolean hasStep = playersWith1Step.contains(player.func_146103_bH().getName());
            boolean hasStepNow = player.func_82169_q(0) != null && player.func_82169_q(0).func_77973_b() == this;
            if (player.func_82169_q(0) != null && player.func_82169_q(0).func_77973_b() == this) {
                if (!hasStep && hasStepNow) playersWith1Step.add(player.func_146103_bH().getName());
                // Duration 2 with ambient true, renewed every update, so the effect lapses almost
                // at once after removal.
                player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 2, 1, true));

                // The inner field_72995_K check repeats the outer filter and is always true here.
                if (player.field_70170_p.field_72995_K) player.field_70138_W = player.func_70093_af() ? 0.5F : 1.0F;

                if (player.field_70122_E || player.field_71075_bZ.field_75100_b)
                    if (player.field_70701_bs > 0.0F) player.func_70060_a(0F, 1F, player.field_71075_bZ.field_75100_b ? 0.085f : 0.25f);

                player.field_70747_aH = player.func_70051_ag() ? 0.06F : 0.05F;
            }
            // Example: boots worn from tick 1 to 4, gone on tick 5; this branch runs on tick 5
            // only, resetting field_70138_W to 0.5.
            if (!hasStepNow && hasStep) {
                player.func_82170_o(Potion.field_76422_e.field_76415_H);
                playersWith1Step.remove(player.func_146103_bH().getName());
                player.field_70138_W = 0.5F;
            }
        }
    }

}
