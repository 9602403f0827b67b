/*
 * Chest piece of the set, key 1 in requiredItems, which subscribes itself to the Forge event bus
 * when constructed. On each living update of a player, updatePlayerFlyStatus picks the client or
 * server UUID list by field_72995_K and compares membership with whether armor slot 2 holds an
 * item of this class. On put-on it records the persistent ID and sets field_75101_c; on take-off
 * it clears three capability flags unless field_75098_d is set, then forgets the ID. The item also
 * supplies one additive attribute modifier.
 */
package su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvTerrasteel;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "advTerraSteelChest")
public class ItemMetaAdvTerraSteelChest extends ItemMetaAdvTerraSteelArmor {

    /**
     * Server-side list of persistent IDs; membership means this class set field_75101_c and must
     * clear it when the chest comes off.
     */
    public static List<UUID> playersWithFlight = new ArrayList<>();

    /** Client-side counterpart of {@link #playersWithFlight}, kept apart from the server thread. */
    private static List<UUID> playersWithFlightClient = new ArrayList<>();

    @RegisterInstance
    public static ItemMetaAdvTerraSteelChest instance;

    public ItemMetaAdvTerraSteelChest(String name) {
        super(1, name);
        MinecraftForge.EVENT_BUS.register(this);
        requiredItems.put(1, this);
    }

    /**
     * Builds a new multimap per call holding one modifier on field_111266_c: amount 1.0, operation
     * 0 (additive). The UUID's high bits are the hash of func_77658_a() and its low bits are zero,
     * so the same name always yields the same UUID.
     */
    public Multimap func_111205_h() {
        Multimap multimap = HashMultimap.create();
        UUID uuid = new UUID(func_77658_a().hashCode(), 0L);
        multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(),
                new AttributeModifier(uuid, "AdvTerraSteel modifier " + type, 1.0D, 0));
        return multimap;
    }

    /**
     * Any instance of this class in slot 2 counts; an empty slot returns false.
     */
    private static boolean shouldPlayerHaveFlight(EntityPlayer player) {
        ItemStack armor = player.func_82169_q(2);
        return armor != null && armor.func_77973_b() instanceof ItemMetaAdvTerraSteelChest;
    }

    @SubscribeEvent
    public void updatePlayerFlyStatus(LivingEvent.LivingUpdateEvent event) {
        if (event.entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entityLiving;
            // In single player both sides run in one JVM and would share static fields, so each
            // side keeps its own list.
            List<UUID> tracked = player.field_70170_p.field_72995_K ? playersWithFlightClient : playersWithFlight;
            if (tracked.contains(player.getPersistentID())) {
                if (shouldPlayerHaveFlight(player)) {
                    player.field_71075_bZ.field_75101_c = true;
                } else {
                    // A player with field_75098_d keeps all flags; anyone else loses
                    // field_75101_c, field_75100_b and field_75102_a.
                    if (!player.field_71075_bZ.field_75098_d) {
                        player.field_71075_bZ.field_75101_c = false;
                        player.field_71075_bZ.field_75100_b = false;
                        player.field_71075_bZ.field_75102_a = false;
                    }
                    // Dropped in both cases, so wearing the chest again re-enters the else branch
                    // below.
                    tracked.remove(player.getPersistentID());
                }
            } else {
                if (shouldPlayerHaveFlight(player)) {
                    tracked.add(player.getPersistentID());
                    player.field_71075_bZ.field_75101_c = true;
                }
            }
        }
    }
}
