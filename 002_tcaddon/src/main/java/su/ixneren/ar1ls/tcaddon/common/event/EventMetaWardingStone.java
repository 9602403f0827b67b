package su.ixneren.ar1ls.tcaddon.common.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.lwjgl.input.Mouse;

import su.ixneren.ar1ls.tcaddon.common.block.advancedWardingStone.MetaBlockWardingStone;
import su.ixneren.ar1ls.tcaddon.common.network.PacketUpdateWardingStoneState;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.api.hotbarnotify.BarNotify;
import su.ixneren.lib.reflection.annotation.RegisterEvent;

/**
 * Client-only handler that lets the local player switch a warding stone's mode by sneaking while
 * holding right mouse. It ray-traces along the look vector up to a configured distance, and if it
 * hits a warding stone block that has a tile entity, it sends an update packet to the server. A
 * map keyed by player UUID holds when each cooldown ends; the entry is dropped on the first update
 * at or after that time. While an entry exists, further attempts only show a hotbar notice with
 * the remaining seconds, at most once every 200 ms.
 */
@RegisterEvent(fmlBus = false)
@SideOnly(Side.CLIENT)
public class EventMetaWardingStone {

    /**
     * Values are absolute System.currentTimeMillis times when the player's switch cooldown ends.
     */
    private final Object2ReferenceMap<UUID, Long> cooldownMap = new Object2ReferenceOpenHashMap<>();
    private static final long notifyCooldownTime = 200;
    /**
     * Absolute time before which no further cooldown notice is shown; a single value shared by all
     * players, unlike cooldownMap.
     */
    private long notifyCooldown;

    @SubscribeEvent
    public void onPlayerUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        if (!(event.entityLiving instanceof EntityPlayer)) return;
        if (!event.entityLiving.field_70170_p.field_72995_K) return;
        // Only the local player's own entity passes, so other players' updates never trigger a
        // switch.
        if (Minecraft.func_71410_x().field_71439_g != event.entityLiving) return;
        EntityPlayer player = (EntityPlayer) event.entityLiving;

        // Expiry is checked before input, so a cooldown that ends on this update already allows a
        // switch in the same call.
        if (checkEplasedCooldown(player)) {
            cooldownMap.remove(player.func_110124_au());
        }
        // if the player is in sneak mode + right-clicks, handle the warding stone
        // also the cooldown check
        if (player.func_70093_af() && Mouse.isButtonDown(1)) {
            // This runs on every update while the button is held, and the cooldown entry keeps
            // repeated packets from going out.
            handleWardingStone(player);
        }
    }

    private void handleWardingStone(EntityPlayer player) {
        if (cooldownMap.containsKey(player.func_110124_au())) {
            if (System.currentTimeMillis() < notifyCooldown) return;
            long time = cooldownMap.get(player.func_110124_au()) - System.currentTimeMillis();
            // For example, 2500 ms left gives 2 seconds, since toSeconds truncates; a negative
            // remainder clamps to 0.
            hotBarNotify(String.format(MetaLangEnum.UPDATE_MODE_COOLDOWN.getString(), TimeUnit.MILLISECONDS.toSeconds(Math.max(0L, time))));
            notifyCooldown = System.currentTimeMillis() + notifyCooldownTime;
            return;
        }

        Vec3 lookVec = player.func_70040_Z();
        double distance = MetaAdvancedTC.GeneralSettings.rayTraceDistanceToSwitchMode;

        Vec3 start = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        // The end point is the start plus the look vector scaled by the configured distance.
        Vec3 end = start.func_72441_c(lookVec.field_72450_a * distance, lookVec.field_72448_b * distance, lookVec.field_72449_c * distance);

        MovingObjectPosition rayTrace = player.field_70170_p.func_72933_a(start, end);

        if (rayTrace != null &&
            rayTrace.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {

            int x = rayTrace.field_72311_b;
            int y = rayTrace.field_72312_c;
            int z = rayTrace.field_72309_d;

            if (player.field_70170_p.func_147439_a(x, y, z) instanceof MetaBlockWardingStone &&
                player.field_70170_p.func_147438_o(x, y, z) != null) {

                handleWardingStoneAction(player, x, y, z);
            }
        }
    }

    private boolean checkEplasedCooldown(EntityPlayer player) {
        return cooldownMap.containsKey(player.func_110124_au()) &&
            System.currentTimeMillis() >= cooldownMap.get(player.func_110124_au());
    }

    private void handleWardingStoneAction(EntityPlayer player, int x, int y, int z) {
        new PacketUpdateWardingStoneState(x, y, z).sendToServer();
        // The cooldown starts locally right after the packet is sent, with no wait for a server
        // reply.
        cooldownMap.put(player.func_110124_au(), System.currentTimeMillis() + MetaAdvancedTC.GeneralSettings.modeSwitchCooldown);
    }

    private void hotBarNotify(String text) {
        new BarNotify()
            .setText(text)
            .setOpticalBg(0.6f)
            .setLifetime(MetaAdvancedTC.GeneralSettings.notifyCooldownTime)
            .spawn();
    }
}
