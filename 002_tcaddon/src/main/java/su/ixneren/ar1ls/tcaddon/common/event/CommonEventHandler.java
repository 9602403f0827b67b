package su.ixneren.ar1ls.tcaddon.common.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.apache.commons.lang3.ArrayUtils;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.common.item.tool.MetaDebugTool;
import su.ixneren.ar1ls.tcaddon.common.tile.ancientPedestal.MetaTileAncientPedestal;
import su.ixneren.ar1ls.tcaddon.common.tile.magicTransformer.MetaTileMagicTransformer;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.handler.MetaFXHandler;
import su.ixneren.lib.reflection.annotation.RegisterEvent;

/**
 * Mixes server-side and client-side event hooks: mob drops are reported to the ancient pedestal's
 * kill counting, client ticks advance the particle manager, and the last world render pass draws
 * pedestal spheres, transformer range squares and particles. Each render helper scans the client
 * world's loaded tile-entity list, filters by type, held item or squared distance from the player,
 * and offsets draw positions by the player's interpolated position using partialTicks. Client
 * living updates also run two effects that play a chicken sound and change client game settings.
 * One targets names in a configured list, and the other is switched by a public static flag.
 */
@RegisterEvent
public class CommonEventHandler {

    /**
     * A dying mob that an ancient pedestal spawned counts as killed for its trial.
     */
    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent livingEvent) {
        Invoke.server(() -> {
            MetaTileAncientPedestal.countKill(livingEvent.entityLiving);
        });
    }

    /**
     * Empty server-side hook. It subscribes but changes nothing.
     */

    @SubscribeEvent
    public void onEntityAttacked(LivingHurtEvent livingEvent) {
        Invoke.server(() -> {

        });
    }


    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent rwle) {
        // Each helper scans the loaded tile list separately, so every frame makes three passes
        // over it.
        renderAncientPedestal(rwle);
        renderMagicTransformerBox(rwle);
        renderParticle(rwle);
    }

    @SubscribeEvent
    public void livingEvent(LivingEvent.LivingUpdateEvent livingEvent) {
        Invoke.client(() -> {
            rakokaEvent(livingEvent);
            thisClientBooling(livingEvent);
        });
    }

    /**
     * Only the parity is used, and wrapping past Integer.MAX_VALUE keeps the alternation, since a
     * negative odd value gives -1, not 0.
     */
    int ticker = 0;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // update particles only every other tick
        if (event.phase == TickEvent.Phase.START && ticker % 2 == 0) {
            MetaFXHandler.getParticleManager().updateParticles();
            MetaFXHandler.getParticleManager().updateListParticles();
        }

        // The counter advances on every ClientTickEvent, START and END phases alike, while the
        // update check only looks at START.
        ticker++;
    }

    private void renderParticle(RenderWorldLastEvent rwle) {
        // Global particles render first, then the per-tile particle lists of tiles within 25
        // blocks (625 is 25 squared) of the player.
        MetaFXHandler.getParticleManager().renderParticles(rwle.partialTicks);

        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        double playerPosX = player.field_70165_t;
        double playerPosY = player.field_70163_u;
        double playerPosZ = player.field_70161_v;

        // toArray copies the loaded tile list, so the stream runs over a snapshot instead of the
        // live list.
        Arrays.stream(Minecraft.func_71410_x().field_71441_e.field_147482_g.toArray())
            .filter(Objects::nonNull).filter(tile -> {
                TileEntity tileEntity = (TileEntity) tile;
                double dx = tileEntity.field_145851_c - playerPosX;
                double dy = tileEntity.field_145848_d - playerPosY;
                double dz = tileEntity.field_145849_e - playerPosZ;
                double distanceSq = dx * dx + dy * dy + dz * dz;
                // For example, a tile 15 blocks away on x and 20 on y gives 225 + 400 = 625, which
                // is still inside.
                return distanceSq <= 625.0;
            })
            .forEach(tile -> MetaFXHandler.getParticleManager()
                .renderListParticles(rwle.partialTicks, tile));
    }

    /**
     * Public static flag read on every client living update; while it is true, thisClientBooling
     * acts whenever the world time is a multiple of 40.
     */
    public static boolean needBoolingThisClient = false;

    @SideOnly(Side.CLIENT)
    private void thisClientBooling(LivingEvent.LivingUpdateEvent livingEvent) {
        // Server-world entities return here, so only client-world updates get through.
        if (!livingEvent.entityLiving.field_70170_p.field_72995_K) return;

        Minecraft mc = Minecraft.func_71410_x();

        if (needBoolingThisClient) {
            // This runs for each living entity updated, so a matching tick fires it once per
            // entity, not once per tick.
            if (mc.field_71441_e.func_72820_D() % 40 == 0) {
                // Sets the ANIMALS sound category level, plays the chicken sound at volume 3 with
                // a pitch from 0.9 to 1.1, then sets two game-settings fields.
                Minecraft.func_71410_x().field_71474_y.func_151439_a(SoundCategory.ANIMALS, 100.0f);
                mc.field_71439_g.func_85030_a("mob.chicken.say", 3, 0.9F + mc.field_71439_g.field_70170_p.field_73012_v.nextFloat() * 0.2F);
                mc.field_71474_y.field_74334_X = 200F;
                mc.field_71474_y.field_74338_d = true;
            }
        }
    }

    /**
     * Counts client-side living updates of all entities, not ticks, so how often the every-40
     * check in rakokaEvent passes depends on how many entities update.
     */
    int rakokaTicker = 0;

    private void rakokaEvent(LivingEvent.LivingUpdateEvent livingEvent) {
        if (!livingEvent.entityLiving.field_70170_p.field_72995_K) return;

        if (livingEvent.entityLiving instanceof EntityPlayer) {
            EntityPlayer entityPlayer = (EntityPlayer) livingEvent.entityLiving;
            // The name checked against the configured array is always the local player's, while
            // the sound plays from whichever player entity is updating.
            if (ArrayUtils.contains(MetaAdvancedTC.GeneralSettings.chickenSound, Minecraft.func_71410_x().field_71439_g.func_70005_c_())) {
                if (rakokaTicker % 40 == 0) {
                    Minecraft.func_71410_x().field_71474_y.func_151439_a(SoundCategory.ANIMALS, 100.0f);
                    entityPlayer.func_85030_a("mob.chicken.say", 3, 0.9F + entityPlayer.field_70170_p.field_73012_v.nextFloat() * 0.2F);

                    // nextInt() can be negative, but only multiples of 1000 give a remainder of 0,
                    // so this passes about once in a thousand.
                    if (entityPlayer.field_70170_p.field_73012_v.nextInt() % 1000 == 0) {
                        Minecraft.func_71410_x().field_71474_y.field_74334_X = 200F;
                        Minecraft.func_71410_x().field_71474_y.field_74338_d = true;
                    }
                }
            }
        }

        ++rakokaTicker;
    }

    private void renderMagicTransformerBox(RenderWorldLastEvent rwle) {
        Minecraft mc = Minecraft.func_71410_x();
        // The held-item filter ignores the tile, so squares are drawn around all magic
        // transformers only while the local player holds a MetaDebugTool.
        Arrays.stream(mc.field_71441_e.field_147482_g.toArray())
            .filter(Objects::nonNull)
            .filter(tile -> mc.field_71439_g.func_70694_bm() != null &&
                    mc.field_71439_g.func_70694_bm().func_77973_b() instanceof MetaDebugTool)
            .filter(tile -> tile instanceof MetaTileMagicTransformer)
            .forEach(tile -> {
                EntityPlayer player = mc.field_71439_g;
                // The held tool's "depth" NBT flag, false when absent, is passed on to drawSquare.
                boolean depth = ItemNBTHelper.getBoolean((player).func_70694_bm(), "depth", false);

                // Tile position minus the player's position, interpolated between the previous and
                // current values by partialTicks, gives camera-relative coordinates; the square is
                // centred at +0.5 and one block up.
                double doubleX = (((MetaTileMagicTransformer) tile).field_145851_c - (player.field_70142_S + (player.field_70165_t - player.field_70142_S) * rwle.partialTicks));
                double doubleY = (((MetaTileMagicTransformer) tile).field_145848_d - (player.field_70137_T + (player.field_70163_u - player.field_70137_T) * rwle.partialTicks));
                double doubleZ = (((MetaTileMagicTransformer) tile).field_145849_e - (player.field_70136_U + (player.field_70161_v - player.field_70136_U) * rwle.partialTicks));

                Utils.drawSquare(doubleX + 0.5, doubleY + 1, doubleZ + 0.5, MetaAdvancedTC.MetaMagicTransformer.aspectHandleRange, 0x2DDD85, 5F, depth);

                RenderHelper.func_74520_c();
            });
    }

    private void renderAncientPedestal(RenderWorldLastEvent rwle) {
        Minecraft mc = Minecraft.func_71410_x();
        // Only active pedestals with at least one sphere key are drawn.
        Arrays.stream(mc.field_71441_e.field_147482_g.toArray())
            .filter(Objects::nonNull).filter(tile -> tile instanceof MetaTileAncientPedestal)
            .filter(tile -> ((MetaTileAncientPedestal) tile).isActive()).filter(tile -> !((MetaTileAncientPedestal) tile).getSphereKeys().isEmpty())
            .filter(tile -> {
                TileEntity tileEntity = (TileEntity) tile;
                double dx = tileEntity.field_145851_c - mc.field_71439_g.field_70165_t;
                double dy = tileEntity.field_145848_d - mc.field_71439_g.field_70163_u;
                double dz = tileEntity.field_145849_e - mc.field_71439_g.field_70161_v;
                double distanceSq = dx * dx + dy * dy + dz * dz;
                // 2500 is 50 squared, so a tile 30 blocks off on x and 40 on z gives 900 + 1600 =
                // 2500 and is still drawn.
                return distanceSq <= 2500D;
            })
            .forEach(tile -> {
                EntityPlayer player = mc.field_71439_g;
                double doubleX = (((MetaTileAncientPedestal) tile).field_145851_c - (player.field_70142_S + (player.field_70165_t - player.field_70142_S) * rwle.partialTicks));
                double doubleY = (((MetaTileAncientPedestal) tile).field_145848_d - (player.field_70137_T + (player.field_70163_u - player.field_70137_T) * rwle.partialTicks));
                double doubleZ = (((MetaTileAncientPedestal) tile).field_145849_e - (player.field_70136_U + (player.field_70161_v - player.field_70136_U) * rwle.partialTicks));

                // Particles use the tile's world block coordinates and a radius of 12, while every
                // sphere key is rendered at the same camera-relative offset.
                Utils.spawnParticlesInSphere(((MetaTileAncientPedestal) tile).field_145851_c, ((MetaTileAncientPedestal) tile).field_145848_d, ((MetaTileAncientPedestal) tile).field_145849_e, 12.0, tile);

                ((MetaTileAncientPedestal) tile).getSphereKeys().forEach(sphereKey -> MetaFXHandler.getSphereManager().renderSphere(sphereKey, doubleX, doubleY, doubleZ));

                RenderHelper.func_74520_c();
            });
    }
}
