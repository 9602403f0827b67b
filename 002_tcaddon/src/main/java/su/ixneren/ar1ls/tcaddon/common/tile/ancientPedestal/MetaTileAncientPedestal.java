/*
 * A one-slot pedestal that runs a mob trial for the stack placed on it. On a server tick, a stack
 * that matches a RecipeManager recipe starts the trial. Players in range get a chat notice, and
 * once the recipe's test time has passed its mobs spawn around the pedestal. Each mob is tagged
 * with the pedestal's position, so countKill, given a dying mob, can add to this pedestal's kill
 * tally. When every required mob name reaches its count, the trial ends and onActivated lets a
 * player take the stack. Inventory calls are delegated to InventoryAncientPedestal, and slot
 * writes through func_70299_a also set the client-synced renderStack.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.ancientPedestal;

import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;

import org.apache.commons.lang3.ArrayUtils;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.client.render.ancientPedestal.RenderMetaAncientPedestalTile;
import su.ixneren.ar1ls.tcaddon.common.container.ancientPedestal.inventory.InventoryAncientPedestal;
import su.ixneren.ar1ls.tcaddon.common.objects.SphereKey;
import su.ixneren.ar1ls.tcaddon.common.objects.ancientPedestal.MetaPedestalRecipeObject;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveFacing;
import su.ixneren.ar1ls.tcaddon.interfaces.IMultiModel;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;

@RegisterTile(name = "ancientPedestal")
@RegisterGeckoTileRender(renderClass = RenderMetaAncientPedestalTile.class)
public class MetaTileAncientPedestal extends MetaTCTileEntity implements IAnimatable, IHaveFacing, IMultiModel {
    /**
     * TAG_PEDESTAL_MOB and TAG_PEDESTAL_MOB_NAME are written into spawned mobs' entity data; the
     * other keys belong to the tile's own NBT.
     */
    private final static String TAG_IS_ACTIVE = "active";
    private final static String TAG_CAN_EXTRACT_ITEM = "canExtract";
    private final static String TAG_ALREADY_IS_USED = "alreadyUsed";
    private final static String TAG_MOB_SPAWNED = "mobHasSpawnedFlag";
    private final static String TAG_PEDESTAL_MOB = "pedestalMob";
    private final static String TAG_PEDESTAL_MOB_NAME = "pedestalMobName";
    private final static String TAG_MOB_ALREADY_KILLED = "mobAlreadyKilled";
    private final static String TAG_START_TEST_TIME = "startTestTime";
    private final static String TAG_MOB_DATA = "mobData";
    private final static String TAG_MOB_DATA_KEY = "mobName";
    private final static String TAG_MOB_DATA_VALUE = "mobCount";
    private final static String TAG_START_TEST_MENTION = "startMention";
    private final static String TAG_RENDER_ITEMS = "RenderItems";
    private final InventoryAncientPedestal inventoryAncientPedestal;

    /**
     * Kills counted per mob name during the current trial. It is saved to NBT and emptied when a
     * trial starts and when the stack is taken out.
     */
    private final Object2ReferenceMap<String, Integer> cacheMobsKilled = new Object2ReferenceOpenHashMap<>();
    /**
     * Required count per mob name, with recipe entries that share a name summed: Zombie 2 and
     * Zombie 3 give Zombie to 5. It is not saved, and getRecipeCache rebuilds it.
     */
    private final Object2ReferenceMap<String, Integer> cacheMobs = new Object2ReferenceOpenHashMap<>();
    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * Compared against squared distance in sendMention.
     */
    private final int rangeTestMentionNotify = MetaAdvancedTC.AncientPedestal.rangeTestMentionNotify;
    @Sync2Client(syncType = SyncType.TILE)
    public ItemStack renderStack = null;
    private byte facing;
    private boolean needSendMention = false;
    private boolean canExtract = false;
    private boolean active = false;
    private boolean alreadyUsed = false;
    private boolean mobHasSpawnedFlag = false;
    private boolean mobAlreadyKilled = false;
    /**
     * Server ticks counted since the trial started; only counted until the mobs spawn.
     */
    private int startTestTime = 0;
    private boolean needUpdatePacket = false;
    /**
     * Holds one sphere while a trial runs and is emptied when the trial ends. It is saved with
     * SphereKey's NBT helpers.
     */
    private List<SphereKey> sphereKeys = new ArrayList<>();
    /**
     * Looked up lazily from slot 0 and reset to null when a trial starts or the stack is taken
     * out.
     */
    private MetaPedestalRecipeObject recipeCache;

    public MetaTileAncientPedestal() {
        this.inventoryAncientPedestal = new InventoryAncientPedestal(this);
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        Invoke.server(() -> {
            if (field_145850_b.field_72995_K) return;
            ItemStack stack = func_70301_a(0);
            // A stack matching a recipe starts the trial once; a finished trial waits for the stack
            // to be taken out.
            if (!active && !alreadyUsed && stack != null && RecipeManager.findRecipe(stack) != null) startTest();
            // recipeCache is not saved, so after a world load it starts null. This call rebuilds
            // it and cacheMobs from slot 0.
            if (!active || getRecipeCache() == null) return;

            // needSendMention is saved, so a notice still pending when the world is saved is sent
            // after the reload.
            if (needSendMention) sendMention(stack);
            // The recipe's test time runs out before its mobs come.
            if (!mobHasSpawnedFlag && ++startTestTime >= recipeCache.getTestTime()) spawnMobs();
            // allMatch is true on an empty map, so a recipe with no mobs ends on the tick its mobs
            // would spawn. With Zombie to 5 and 4 kills, the trial goes on; the fifth kill ends
            // it.
            if (mobHasSpawnedFlag && cacheMobs.object2ReferenceEntrySet().stream()
                    .allMatch(mob -> cacheMobsKilled.getOrDefault(mob.getKey(), 0) >= mob.getValue())) {
                // alreadyUsed stops the first check from starting a new trial while the same stack
                // is still on the pedestal. canExtract lets any player take it out.
                mobAlreadyKilled = true;
                active = false;
                alreadyUsed = true;
                canExtract = true;
                sphereKeys.clear();
                needSendPacket = true;
            }
        });
    }

    private MetaPedestalRecipeObject getRecipeCache() {
        // Only a null cache is rebuilt, and only from a non-empty slot. cacheMobs is cleared even
        // when no recipe matches.
        if (recipeCache == null && func_70301_a(0) != null) {
            recipeCache = RecipeManager.findRecipe(func_70301_a(0));
            cacheMobs.clear();
            if (recipeCache != null) for (MetaPedestalRecipeObject.Mob mob : recipeCache.getMobList()) cacheMobs.merge(mob.getMobName(), mob.getMobCount(), Integer::sum);
        }
        return recipeCache;
    }

    private void startTest() {
        // Clearing the cache first makes the lookup use the stack now in the slot.
        recipeCache = null;
        getRecipeCache();
        active = true;
        needSendMention = true;
        mobHasSpawnedFlag = false;
        mobAlreadyKilled = false;
        startTestTime = 0;
        cacheMobsKilled.clear();
        sphereKeys = new ArrayList<>();
        // One sphere whose size is the recipe radius, drawn in the recipe's two sphere colours.
        sphereKeys.add(SphereKey.of(recipeCache.getRadius(), 32, recipeCache.getSphereOneColor(), recipeCache.getSphereTwoColor(), false));
        needSendPacket = true;
    }

    private void sendMention(ItemStack stack) {
        // Cleared before sending, so the notice goes out once per trial.
        needSendMention = false;
        for (Object o : field_145850_b.field_73010_i) {
            EntityPlayer player = (EntityPlayer) o;
            // Squared distance from the block centre compared with the squared range: with a range
            // of 16, a player 10 blocks away (100) is within 256.
            if (player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= rangeTestMentionNotify * rangeTestMentionNotify) {
                // Translated on the client, with the stack's display name as its argument.
                player.func_145747_a(new ChatComponentTranslation("metathaumcraft.misc.pedestal.test.start", stack.func_82833_r()));
            }
        }
    }

    /**
     * Spawns every mob of the recipe within its radius. Each mob carries this pedestal's position
     * and its recipe name, so its death is counted here.
     */
    private void spawnMobs() {
        mobHasSpawnedFlag = true;
        for (MetaPedestalRecipeObject.Mob mob : recipeCache.getMobList()) {
            for (int i = 0; i < mob.getMobCount(); i++) {
                // Returns null for a name that has no registered entity.
                Entity entity = EntityList.func_75620_a(mob.getMobName(), field_145850_b);
                // A name no mob is registered under counts as killed, so the trial can still end.
                if (entity == null) {
                    cacheMobsKilled.merge(mob.getMobName(), 1, Integer::sum);
                    continue;
                }
                // Angle and distance are drawn independently. With radius 8, an angle of π/2 and a
                // distance of 4, the mob lands at x+0.5 and z+4.5, at the pedestal's own y, facing
                // a random yaw.
                double angle = field_145850_b.field_73012_v.nextDouble() * Math.PI * 2;
                double distance = field_145850_b.field_73012_v.nextDouble() * recipeCache.getRadius();
                entity.func_70012_b(field_145851_c + 0.5D + Math.cos(angle) * distance, field_145848_d, field_145849_e + 0.5D + Math.sin(angle) * distance, field_145850_b.field_73012_v.nextFloat() * 360F, 0F);
                // countKill reads these two tags to find this pedestal and the tally entry to add
                // to.
                entity.getEntityData().func_74783_a(TAG_PEDESTAL_MOB, new int[] { field_145851_c, field_145848_d, field_145849_e });
                entity.getEntityData().func_74778_a(TAG_PEDESTAL_MOB_NAME, mob.getMobName());
                // Adds the placed entity to the world.
                field_145850_b.func_72838_d(entity);
            }
        }
    }

    /**
     * Counts the death of a mob that a pedestal spawned, on the pedestal that spawned it.
     */
    public static void countKill(EntityLivingBase entity) {
        NBTTagCompound data = entity.getEntityData();
        // Ignores the client side and any mob without the pedestal tag.
        if (entity.field_70170_p.field_72995_K || !data.func_74764_b(TAG_PEDESTAL_MOB)) return;
        int[] pos = data.func_74759_k(TAG_PEDESTAL_MOB);
        // If the block at the stored position is no longer a pedestal, or its trial is not
        // running, the kill is not counted.
        TileEntity tile = entity.field_70170_p.func_147438_o(pos[0], pos[1], pos[2]);
        // Counted under the name stored on the mob, which is the same key that cacheMobs uses.
        if (tile instanceof MetaTileAncientPedestal && ((MetaTileAncientPedestal) tile).active) {
            ((MetaTileAncientPedestal) tile).cacheMobsKilled.merge(data.func_74779_i(TAG_PEDESTAL_MOB_NAME), 1, Integer::sum);
        }
    }

    /**
     * A right-click on the pedestal. A pedestal editor puts the held stack on an empty pedestal.
     * The stack comes out once its trial is over, or to an editor while no trial runs.
     */
    public void onActivated(EntityPlayer player) {
        ItemStack stack = func_70301_a(0);
        // Editors are the players whose names are listed in the pedestalCanInsert config array.
        boolean editor = ArrayUtils.contains(MetaAdvancedTC.GeneralSettings.pedestalCanInsert, player.func_70005_c_());
        if (stack == null) {
            ItemStack held = player.func_71045_bC();
            if (held == null || !editor) return;
            // The whole held stack goes onto the pedestal, and the player's current hotbar slot is
            // emptied.
            func_70299_a(0, held);
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
        } else if (canExtract || editor && !active) {
            ItemStack copy = stack.func_77946_l();
            // If the player's inventory cannot take the copy, it is dropped into the world at the
            // player.
            if (!player.field_71071_by.func_70441_a(copy)) player.func_71019_a(copy, false);
            func_70299_a(0, null);
            // Resets the trial state so that the next stack placed can start a fresh trial.
            recipeCache = null;
            canExtract = false;
            alreadyUsed = false;
            mobHasSpawnedFlag = false;
            mobAlreadyKilled = false;
            startTestTime = 0;
            cacheMobsKilled.clear();
            needSendPacket = true;
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);

        // Entries read from NBT are put over the existing map, so a name already present takes the
        // saved count.
        readCacheMobsKilledToNbt(nbt);
        inventoryAncientPedestal.readInventory(nbt);
        canExtract = nbt.func_74767_n(TAG_CAN_EXTRACT_ITEM);
        active = nbt.func_74767_n(TAG_IS_ACTIVE);
        alreadyUsed = nbt.func_74767_n(TAG_ALREADY_IS_USED);
        mobHasSpawnedFlag = nbt.func_74767_n(TAG_MOB_SPAWNED);
        mobAlreadyKilled = nbt.func_74767_n(TAG_MOB_ALREADY_KILLED);
        startTestTime = nbt.func_74762_e(TAG_START_TEST_TIME);
        facing = nbt.func_74771_c(FACING_NBT_TAG);
        sphereKeys = SphereKey.readSpheresFromNBT(nbt);
        needSendMention = nbt.func_74767_n(TAG_START_TEST_MENTION);
        // Only the first compound in the list is read. Without the tag, renderStack keeps its
        // current value.
        if (nbt.func_150297_b(TAG_RENDER_ITEMS, 9)) {
            NBTTagList nbtTagList = nbt.func_150295_c(TAG_RENDER_ITEMS, 10);
            renderStack = ItemStack.func_77949_a(nbtTagList.func_150305_b(0));
        }
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);

        writeCacheMobsKilledToNbt(nbt);
        nbt.func_74757_a(TAG_CAN_EXTRACT_ITEM, canExtract);
        nbt.func_74757_a(TAG_IS_ACTIVE, active);
        inventoryAncientPedestal.writeInventory(nbt);
        nbt.func_74757_a(TAG_ALREADY_IS_USED, alreadyUsed);
        nbt.func_74757_a(TAG_MOB_SPAWNED, mobHasSpawnedFlag);
        nbt.func_74757_a(TAG_MOB_ALREADY_KILLED, mobAlreadyKilled);
        nbt.func_74768_a(TAG_START_TEST_TIME, startTestTime);
        nbt.func_74774_a(FACING_NBT_TAG, facing);
        SphereKey.writeSpheresToNBT(nbt, sphereKeys);
        nbt.func_74757_a(TAG_START_TEST_MENTION, needSendMention);
        // Written as a one-element list, and only while renderStack is set.
        if (renderStack != null) {
            NBTTagList nbtTagList = new NBTTagList();
            NBTTagCompound itemStackTag = new NBTTagCompound();
            renderStack.func_77955_b(itemStackTag);
            nbtTagList.func_74742_a(itemStackTag);
            nbt.func_74782_a(TAG_RENDER_ITEMS, nbtTagList);
        }
    }

    @Override
    public int[] func_94128_d(int side) {
        return inventoryAncientPedestal.func_94128_d(side);
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return inventoryAncientPedestal.func_102007_a(slot, stack, side);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return inventoryAncientPedestal.func_102008_b(slot, stack, side);
    }

    @Override
    public int func_70302_i_() {
        return inventoryAncientPedestal.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return inventoryAncientPedestal.func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        return inventoryAncientPedestal.func_70298_a(slot, amount);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return inventoryAncientPedestal.func_70304_b(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        // Set before delegating, so every write through this method, including null, keeps the
        // rendered item matching slot 0.
        this.renderStack = stack;
        inventoryAncientPedestal.func_70299_a(slot, stack);
    }

    @Override
    public String func_145825_b() {
        return inventoryAncientPedestal.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return inventoryAncientPedestal.func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return inventoryAncientPedestal.func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return inventoryAncientPedestal.func_70300_a(entityPlayer);
    }

    @Override
    public void func_70295_k_() {

    }

    @Override
    public void func_70305_f() {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return inventoryAncientPedestal.func_94041_b(slot, stack);
    }

    /**
     * Each name and count pair becomes a compound in a list under TAG_MOB_DATA.
     */
    private void writeCacheMobsKilledToNbt(NBTTagCompound nbt) {
        NBTTagList nbtTagList = new NBTTagList();
        this.cacheMobsKilled.forEach((key, value) -> {
            NBTTagCompound mobsData = new NBTTagCompound();
            mobsData.func_74778_a(TAG_MOB_DATA_KEY, key);
            mobsData.func_74768_a(TAG_MOB_DATA_VALUE, value);
            nbtTagList.func_74742_a(mobsData);
        });
        nbt.func_74782_a(TAG_MOB_DATA, nbtTagList);
    }

    private void readCacheMobsKilledToNbt(NBTTagCompound nbt) {
        // A missing tag gives an empty list, so nothing is read.
        NBTTagList nbtTagList = nbt.func_150295_c(TAG_MOB_DATA, 10);
        for (int i = 0; i < nbtTagList.func_74745_c(); i++) {
            NBTTagCompound mobsData = nbtTagList.func_150305_b(i);
            String key = mobsData.func_74779_i(TAG_MOB_DATA_KEY);
            int value = mobsData.func_74762_e(TAG_MOB_DATA_VALUE);
            cacheMobsKilled.put(key, value);
        }
    }

    @Override
    public void registerControllers(AnimationData animationData) {

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }

    @Override
    public Object getModelKey() {
        // Keyed by block metadata, so metadata 2 gives "ancientPedestal2".
        return String.format("ancientPedestal%s",this.func_145832_p());
    }

    public InventoryAncientPedestal getInventoryAncientPedestal() {
        return inventoryAncientPedestal;
    }

    @Override
    public byte getFacing() {
        return facing;
    }

    @Override
    public void setFacing(byte facing) {
        this.facing = facing;
    }

    public void setNeedSendMention(boolean needSendMention) {
        this.needSendMention = needSendMention;
    }

    public boolean isNeedSendMention() {
        return needSendMention;
    }

    public void setCanExtract(boolean canExtract) {
        this.canExtract = canExtract;
    }

    public boolean isCanExtract() {
        return canExtract;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setAlreadyUsed(boolean alreadyUsed) {
        this.alreadyUsed = alreadyUsed;
    }

    public boolean isAlreadyUsed() {
        return alreadyUsed;
    }

    /**
     * Returns the live list that startTest fills and the end of a trial empties.
     */
    public List<SphereKey> getSphereKeys() {
        return sphereKeys;
    }
}
