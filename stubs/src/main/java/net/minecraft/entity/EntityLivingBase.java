// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLivingBase: health, potions and held items.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private float health = 20.0F;
    private float maxHealth = 20.0F;
    public int field_70737_aN;
    public float field_70747_aH = 0.02F;
    public float field_70701_bs;
    public float field_110153_bc;
    public final Map<Integer, PotionEffect> field_70713_bf = new HashMap<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0, Math.min(health, func_110138_aP()));
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || health <= 0) return false;
        if (!net.minecraftforge.common.ForgeHooks.onLivingAttack(this, source, amount)) return false;
        // Forge's hurt event runs here, before the hurt-resistance check, and no armor, potion or
        // absorption reduction follows. In Minecraft it runs inside damageEntity, after that
        // check, and those reductions come after it.
        amount = net.minecraftforge.common.ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0) return false;
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) return false;
            float dealt = amount - field_110153_bc;
            field_110153_bc = amount;
            amount = dealt;
        } else {
            field_110153_bc = amount;
            field_70172_ad = 20;
            field_70737_aN = 10;
        }
        func_70606_j(health - amount);
        if (health <= 0) func_70645_a(source);
        return true;
    }

    /** A jump: the upward push, then Forge's LivingJumpEvent. */
    public void func_70664_aZ() {
        field_70181_x = 0.41999998688697815D;
        net.minecraftforge.common.ForgeHooks.onLivingJump(this);
    }

    /** Landing: Forge's LivingFallEvent may change the distance; each block past 3 hurts 1 (fall damage). */
    @Override
    protected void func_70069_a(float distance) {
        // Jump Boost does not shorten the fall here, as it does in Minecraft.
        int damage = (int) Math.ceil(net.minecraftforge.common.ForgeHooks.onLivingFall(this, distance) - 3.0F);
        if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
    }

    public void func_70645_a(DamageSource source) {
        if (net.minecraftforge.common.ForgeHooks.onLivingDeath(this, source)) return;
        // The server posts the drops of a death (the stand-in's mobs drop nothing of their own).
        if (!field_70170_p.field_72995_K) net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDropsEvent(this, source, new java.util.ArrayList<>()));
        func_70106_y();
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0;
    }

    public ItemStack func_70694_bm() {
        return null;
    }

    public void func_70062_b(int slot, ItemStack stack) {
    }

    public PotionEffect func_70660_b(Potion potion) {
        return field_70713_bf.get(potion.field_76415_H);
    }

    public void func_70690_d(PotionEffect effect) {
        field_70713_bf.put(effect.func_76456_a(), effect);
    }

    public void func_82170_o(int id) {
        field_70713_bf.remove(id);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70737_aN > 0) field_70737_aN--;
        if (field_70172_ad > 0) field_70172_ad--;
        field_70713_bf.values().removeIf(e -> !e.func_76455_a(this));
        net.minecraftforge.common.ForgeHooks.onLivingUpdate(this);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        health = tag.func_74760_g("HealF");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74776_a("HealF", health);
    }
}
