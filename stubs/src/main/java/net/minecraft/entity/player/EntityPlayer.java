// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayer (with Forge's openGui).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public ItemStack field_71074_e;
    public int field_71072_f;
    private final GameProfile field_146106_i;
    /** Every chat message this player was sent, in order (the stand-in's record of the chat window). */
    public final List<IChatComponent> receivedMessages = new ArrayList<>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        field_146106_i = profile;
        field_71069_bz = new ContainerPlayer(field_71071_by, !world.field_72995_K, this);
        field_71070_bA = field_71069_bz;
        field_70129_M = 1.62F;
    }

    public GameProfile func_146103_bH() {
        return field_146106_i;
    }

    @Override
    public String func_70005_c_() {
        return field_146106_i.getName();
    }

    @Override
    public java.util.UUID func_110124_au() {
        return field_146106_i.getId();
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    public void func_71028_bD() {
        field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
    }

    @Override
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    @Override
    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        else field_71071_by.field_70460_b[slot - 1] = stack;
    }

    public ItemStack func_82169_q(int slot) {
        return field_71071_by.func_70440_f(slot);
    }

    public void func_145747_a(IChatComponent message) {
        receivedMessages.add(message);
    }

    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }

    /**
     * The random flag is ignored and the item gets no throw motion or pickup delay, unlike
     * Minecraft's.
     */
    public EntityItem func_71019_a(ItemStack stack, boolean random) {
        if (stack == null) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /**
     * Does nothing here, whereas Minecraft's starts the arm swing.
     */
    public void func_71038_i() {
    }

    /**
     * No AttackEntityEvent is posted first, and there are no critical hits, enchantment bonus or
     * knockback. Damage is 1 plus the held item's attack-damage modifiers, not Minecraft's
     * attribute-based value.
     */
    public void func_71059_n(net.minecraft.entity.Entity target) {
        ItemStack held = func_71045_bC();
        if (held != null && held.func_77973_b().onLeftClickEntity(held, this, target)) return;
        float damage = 1.0F;
        if (held != null) {
            for (Object m : held.func_77973_b().func_111205_h().get(net.minecraft.entity.SharedMonsterAttributes.field_111264_e.func_111108_a())) {
                damage += ((net.minecraft.entity.ai.attributes.AttributeModifier) m).func_111164_d();
            }
        }
        if (target.func_70097_a(net.minecraft.util.DamageSource.func_76365_a(this), damage) && held != null && target instanceof EntityLivingBase) {
            held.func_77973_b().func_77644_a(held, (EntityLivingBase) target, this);
            if (held.field_77994_a <= 0) func_71028_bD();
        }
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, id, world, x, y, z);
    }

    /** Starts using (holding right-click with) the stack for the given number of ticks. */
    public void func_71008_a(ItemStack stack, int duration) {
        if (stack == field_71074_e) return;
        field_71074_e = stack;
        field_71072_f = duration;
    }

    @Override
    public void func_70071_h_() {
        if (field_71074_e != null) {
            if (field_71074_e != func_71045_bC()) field_71074_e = null;
            else {
                field_71074_e.func_77973_b().onUsingTick(field_71074_e, this, field_71072_f);
                // At zero the use only stops here, whereas Minecraft calls onItemUseFinish so the
                // item can finish, such as eating or drinking.
                if (--field_71072_f == 0 && !field_70170_p.field_72995_K) field_71074_e = null;
            }
        }
        super.func_70071_h_();
        field_71071_by.func_70429_k();
        if (!field_70170_p.field_72995_K && field_71070_bA != null && !field_71070_bA.func_75145_c(this)) {
            func_71053_j();
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        field_71071_by.func_70443_b(tag.func_150295_c("Inventory", 10));
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74782_a("Inventory", field_71071_by.func_70442_a(new net.minecraft.nbt.NBTTagList()));
    }
}
