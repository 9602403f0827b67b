// Stand-in for Forge's ForgeHooks: the living-entity hooks and the item placing hook that post Forge events.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.world.BlockEvent;

public class ForgeHooks {
    public static boolean onLivingUpdate(EntityLivingBase entity) {
        return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
    }

    public static boolean onLivingAttack(EntityLivingBase entity, DamageSource source, float amount) {
        return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, source, amount));
    }

    public static float onLivingHurt(EntityLivingBase entity, DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(entity, source, amount);
        return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.ammount;
    }

    public static boolean onLivingDeath(EntityLivingBase entity, DamageSource source) {
        return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, source));
    }

    /**
     * The item is used on the block while the world records the blocks it changes; the first one is posted as
     * a PlaceEvent, and a cancelled event puts the blocks and the stack back.
     */
    public static boolean onPlaceItemIntoWorld(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        int meta = stack.func_77960_j();
        int size = stack.field_77994_a;
        NBTTagCompound tag = stack.field_77990_d == null ? null : (NBTTagCompound) stack.field_77990_d.func_74737_b();
        // Snapshots are captured for every item here, while Forge skips capturing for buckets.
        world.captureBlockSnapshots = true;
        boolean placed = stack.func_77973_b().func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
        world.captureBlockSnapshots = false;
        List<BlockSnapshot> snapshots = new ArrayList<>(world.capturedBlockSnapshots);
        world.capturedBlockSnapshots.clear();
        if (!placed || snapshots.isEmpty()) return placed;
        // When the item changed several blocks, Forge posts a MultiPlaceEvent covering all of
        // them, where this stub posts one PlaceEvent for the first only.
        BlockSnapshot first = snapshots.get(0);
        ForgeDirection against = ForgeDirection.getOrientation(side);
        // Unlike Forge, an uncancelled placement here neither notifies neighbours of the captured
        // blocks nor adds the item's use statistic.
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(first, world.func_147439_a(first.x - against.offsetX, first.y - against.offsetY, first.z - against.offsetZ), player))) return true;
        for (int i = snapshots.size() - 1; i >= 0; i--) snapshots.get(i).restore(true, false);
        stack.func_77964_b(meta);
        stack.field_77994_a = size;
        stack.field_77990_d = tag;
        return false;
    }

    public static void onLivingJump(EntityLivingBase entity) {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
    }

    /** The distance the entity fell, as the handlers leave it; 0 when the fall is cancelled. */
    public static float onLivingFall(EntityLivingBase entity, float distance) {
        LivingFallEvent event = new LivingFallEvent(entity, distance);
        return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.distance;
    }
}
