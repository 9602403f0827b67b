// Stand-in for Minecraft 1.7.10's net.minecraft.item.Item: an item type, kept in the item registry.
package net.minecraft.item;

import java.util.List;
import java.util.Set;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    public int field_77777_bU = 64;
    public int field_77699_b;
    public boolean field_77787_bX;
    public String field_77774_bZ;
    public String field_111218_cA;
    public IIcon field_77791_bV;
    public CreativeTabs field_77701_a;
    public Item field_77700_c;
    public static final java.util.UUID field_111210_e = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    public static Item func_150898_a(Block block) {
        String name = Block.field_149771_c.func_148750_c(block);
        return name == null ? null : (Item) field_150901_e.func_82594_a(name);
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77657_g(stack) + ".name").trim();
    }

    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    public Item func_77656_e(int damage) {
        field_77699_b = damage;
        return this;
    }

    public int func_77612_l() {
        return field_77699_b;
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    public Item func_77627_a(boolean subtypes) {
        field_77787_bX = subtypes;
        return this;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public IIcon func_77617_a(int damage) {
        return field_77791_bV;
    }

    public IIcon func_77650_f(ItemStack stack) {
        return func_77617_a(stack.func_77960_j());
    }

    /** MCP name of func_77617_a. */
    public IIcon getIconFromDamage(int damage) {
        return func_77617_a(damage);
    }

    /** MCP name of func_77650_f. */
    public IIcon getIconIndex(ItemStack stack) {
        return func_77650_f(stack);
    }

    public void func_94581_a(IIconRegister register) {
        // Without a texture name this stub asks for the fixed name "missing", while vanilla builds
        // a placeholder name from the item's id and unlocalized name.
        field_77791_bV = register.func_94245_a(field_111218_cA == null ? "missing" : field_111218_cA);
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public boolean hasContainerItem(ItemStack stack) {
        return field_77700_c != null;
    }

    public String func_77657_g(ItemStack stack) {
        return "" + func_77667_c(stack);
    }

    public boolean func_82789_a(ItemStack stack, ItemStack material) {
        return false;
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        return stack.func_77948_v() ? EnumRarity.rare : EnumRarity.common;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.none;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public boolean func_77651_p() {
        return true;
    }

    public boolean func_150897_b(Block block) {
        return false;
    }

    public float func_150893_a(ItemStack stack, Block block) {
        return 1.0F;
    }

    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase player) {
        return false;
    }

    public Multimap func_111205_h() {
        return HashMultimap.create();
    }

    public int getDamage(ItemStack stack) {
        return stack.field_77991_e;
    }

    public IIcon getIcon(ItemStack stack, int pass) {
        return func_77617_a(stack.func_77960_j());
    }

    public boolean hasEffect(ItemStack stack, int pass) {
        return stack.func_77948_v();
    }

    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) {
        return false;
    }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return false;
    }

    public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {
    }

    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return java.util.Collections.emptySet();
    }

    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return null;
    }

    /** Stand-in for Minecraft 1.7.10's Item.ToolMaterial (an enum there; a class here so Forge's EnumHelper
     * can add materials). */
    public static class ToolMaterial {
        public static final ToolMaterial WOOD = new ToolMaterial("WOOD", 0, 59, 2.0F, 0.0F, 15);
        public static final ToolMaterial STONE = new ToolMaterial("STONE", 1, 131, 4.0F, 1.0F, 5);
        public static final ToolMaterial IRON = new ToolMaterial("IRON", 2, 250, 6.0F, 2.0F, 14);
        public static final ToolMaterial EMERALD = new ToolMaterial("EMERALD", 3, 1561, 8.0F, 3.0F, 10);
        public static final ToolMaterial GOLD = new ToolMaterial("GOLD", 0, 32, 12.0F, 0.0F, 22);

        private final String name;
        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float damage;

        /**
         * The enchantability argument is dropped and nothing returns it, unlike the vanilla enum,
         * which stores it and has a getter for it.
         */
        public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
            this.name = name;
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.damage = damage;
        }

        public int func_77997_a() {
            return maxUses;
        }

        public float func_77998_b() {
            return efficiency;
        }

        public float func_78000_c() {
            return damage;
        }

        public int func_77996_d() {
            return harvestLevel;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
