/*
 * Leggings piece of the set, key 2 in requiredItems, subscribed to the Forge event bus by its
 * constructor. Both handlers read armor slot 1 of any player. A jump adds a fixed boost to
 * field_70181_x when the slot holds an item of this class, and a fall has its distance zeroed when
 * the slot holds this exact instance.
 */
package su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvTerrasteel;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "advTerraSteelLegs")
public class ItemMetaAdvTerraSteelLegs extends ItemMetaAdvTerraSteelArmor {
    @RegisterInstance
    public static ItemMetaAdvTerraSteelLegs instance;

    {
        // Runs after super(2, name) and before the event-bus registration in the constructor body.
        requiredItems.put(2, this);
    }

    public ItemMetaAdvTerraSteelLegs(String name) {
        super(2, name);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onPlayerJump(LivingEvent.LivingJumpEvent event) {
        if (event.entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entityLiving;
            ItemStack leggings = player.func_82169_q(1);
            if (leggings != null) {
                if (leggings.func_77973_b() instanceof ItemMetaAdvTerraSteelLegs) {
                    // Added on top of the value the jump already set; the literal is the float
                    // 0.35F widened to double.
                    player.field_70181_x += 0.3499999940395355D;
                }
            }
        }
    }

    @SubscribeEvent
    public void onFall(LivingFallEvent event) {
        if (event.entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entityLiving;
            ItemStack leggings = player.func_82169_q(1);
            if (leggings != null) {
                if (leggings.func_77973_b() instanceof ItemMetaAdvTerraSteelLegs) {
                    // Same slot read again, but compared with == this, so only leggings whose item
                    // is this very instance take part.
                    boolean wearsThese = player.func_82169_q(1) != null && player.func_82169_q(1).func_77973_b() == this;

                    // Fall damage is computed from the distance, so zero leaves the fall without
                    // damage.
                    if (wearsThese) event.distance = 0;
                }
            }
        }
    }
}
