/*
 * Implements a multi-variant animated sword with one variant per entry of the MetaDimensionItem
 * list, selected by stack metadata. Metadata indexes that list for the variant's name, icon, model
 * and dimension, and the dimension picks a recipe from RecipeManager. On the server, kills made in
 * a dimension the recipe accepts are counted in the stack's NBT. Reaching the recipe's kill
 * threshold raises the stored level and amplifier. The tooltip reads the same NBT and recipe
 * arrays to show each value beside its next step.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.dimensionConqueror.MetaDimensionConquerorItemObject;
import su.ixneren.ar1ls.tcaddon.common.objects.dimensionConqueror.MetaDimensionConquerorObject;
import su.ixneren.ar1ls.tcaddon.config.MetaDimensionItem;
import su.ixneren.ar1ls.tcaddon.interfaces.dimensionConqueror.IDimensionSword;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.lib.api.models.GeoModelResource;
import su.ixneren.lib.api.models.item.AnimatedItemSword;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "dimensionConqueror")
public class MetaDimensionConqueror extends AnimatedItemSword implements IDimensionSword {
    private static final String TAG_CONQUEROR_LEVEL = "level";
    private static final String TAG_CONQUEROR_AMPLIFIER = "amplifier";
    private static final String TAG_CONQUEROR_KILLS = "kills";
    private static final String TAG_CONQUEROR_DIMENSION = "dimension";

    /**
     * Field initializers run in order, so the icon array below is sized from this list's size at
     * construction. That size is the variant count for icons, models and the creative listing.
     */
    private final List<MetaDimensionConquerorItemObject> itemObjects = MetaDimensionItem.getInstance();
    /**
     * Filled by buildTextureAndModels, one model per variant in metadata order.
     */
    private final List<GeoModelResource> modelList = new ArrayList<>();

    private final IIcon[] icon = new IIcon[itemObjects.size()];
    private final String itemName;

    public MetaDimensionConqueror(String name) {
        super(name, "metathaumcraft", null,  Item.ToolMaterial.EMERALD);

        this.func_77655_b(name);
        this.itemName = name;

        this.func_77656_e(-1);
        this.func_77637_a(Main.TAB);

        // With subtypes on, metadata acts as the variant index, so stacks of different variants
        // stay separate.
        this.func_77627_a(true);

        // Calls the inherited setFromDir once per variant with <name>_<i> and prints each name.
        this.setFromDir();

        // Model resources named <name>_<i> in the metathaumcraft domain are created through
        // Invoke.client.
        Invoke.client(this::buildTextureAndModels);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // A kill in the variant's dimension counts; enough kills move the sword to the recipe's
        // next level and amplifier.
        Invoke.server(() -> {
            MetaDimensionConquerorObject recipe = RecipeManager.findRecipe(itemObjects.get(Items.field_151072_bj.getDamage(stack)).getDimension());
            // A kill counts only if the target is dead after this hit, the variant's dimension has
            // a recipe, and that recipe accepts the dimension name of the target's world.
            if (target.func_70089_S() || recipe == null || !recipe.haveRecipe(target.field_70170_p.field_73011_w.func_80007_l())) return;

            // A missing kills tag reads as 1, so the first counted kill stores 2. Kills are never
            // reset on level-up, so the killsToUp entries are compared as running totals.
            int kills = getKills(stack) + 1;
            int next = Utils.getIndex(recipe.getLevels(), getLevel(stack)) + 1;
            ItemNBTHelper.setInt(stack, TAG_CONQUEROR_KILLS, kills);
            // Take levels {1,2,3}, killsToUp {0,10,25} and a stored level of 1 at position 0. Here
            // next is 1, and the hit that brings kills to 10 stores level 2. next must fall inside
            // both levels and killsToUp. The amplifier is written only when amplifier also has
            // that index; otherwise the old amplifier stays.
            if (next < recipe.getLevels().length && next < recipe.getKillsToUp().length && kills >= recipe.getKillsToUp()[next]) {
                ItemNBTHelper.setInt(stack, TAG_CONQUEROR_LEVEL, recipe.getLevels()[next]);
                if (next < recipe.getAmplifier().length) ItemNBTHelper.setInt(stack, TAG_CONQUEROR_AMPLIFIER, recipe.getAmplifier()[next]);
            }
        });
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // Texture names are metathaumcraft:<name>_<i>, one per variant index.
        for (int i = 0; i < itemObjects.size(); i++)
            icon[i] = iconRegister.func_94245_a(String.format("%s:%s_%s", "metathaumcraft", itemName, i));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        // meta indexes the icon array directly, so it must lie between 0 and the variant count
        // minus one.
        return icon[meta];
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        // Adds one creative entry per variant, with metadata 0 through size minus one.
        for (int i = 0; i < itemObjects.size(); ++i)
            list.add(new ItemStack(this, 1, i));
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        // Produces <base>_<displayName>, so each variant gets its own translation key.
        return super.func_77658_a() + "_" + itemObjects.get(Items.field_151072_bj.getDamage(itemStack)).getItemDisplayName();
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advance) {
        // No tooltip lines are added when the variant's dimension has no recipe.
        MetaDimensionConquerorObject dimensionConquerorObject = RecipeManager.findRecipe(itemObjects.get(Items.field_151072_bj.getDamage(stack)).getDimension());

        if (dimensionConquerorObject != null) {
            int currentlyLevel = getLevel(stack);
            int currentlyAmplifier = getAmplifier(stack);
            int currentlyKills = getKills(stack);
            getDimension(stack);

            // This is the position of the stored level inside the recipe's levels. All three lines
            // below use it to pick the value that comes next.
            int level = Utils.getIndex(dimensionConquerorObject.getLevels(), currentlyLevel);

            list.add(getInformationLevel(dimensionConquerorObject, currentlyLevel, level));
            list.add(getInformationAmplifier(dimensionConquerorObject, currentlyAmplifier, level));
            list.add(getInformationKills(dimensionConquerorObject, currentlyKills, level));
        }
    }

    private String getInformationLevel(MetaDimensionConquerorObject dimensionConquerorObject, int currentlyLevel, int levelIndex) {
        int[] levels = dimensionConquerorObject.getLevels();

        return buildTextToInformation(levels, currentlyLevel, StatCollector.func_74838_a(String.format("%s.misc.dimensionConqueror.level", "metathaumcraft")), levelIndex);
    }

    private String getInformationAmplifier(MetaDimensionConquerorObject dimensionConquerorObject, int currentlyAmplifier, int levelIndex) {
        int[] amplifier = dimensionConquerorObject.getAmplifier();

        return buildTextToInformation(amplifier, currentlyAmplifier, StatCollector.func_74838_a(String.format("%s.misc.dimensionConqueror.amplifier", "metathaumcraft")), levelIndex);
    }

    private String getInformationKills(MetaDimensionConquerorObject dimensionConquerorObject, int currentlyKills, int levelIndex) {
        // The kills line shows killsToUp at the next position, which is the running total that
        // hitEntity compares against.
        int[] kills = dimensionConquerorObject.getKillsToUp();

        return buildTextToInformation(kills, currentlyKills, StatCollector.func_74838_a(String.format("%s.misc.dimensionConqueror.kills", "metathaumcraft")), levelIndex);
    }

    /**
     * Unset tags read as 1 for level, amplifier and kills alike.
     */
    private int getLevel(ItemStack stack) {
        return ItemNBTHelper.getInt(stack, TAG_CONQUEROR_LEVEL, 1);
    }

    /**
     * When levelIndex is the last position or past it, only the current value is shown. Otherwise
     * the arrow text and the next entry are appended. With levels {1,2,3}, a current level of 2 at
     * position 1 gives the label, 2, the arrow, then 3. A level of 3 gives the label and 3 alone.
     */
    private String buildTextToInformation(int[] arrayValue, int currentlyValue, String misc, int levelIndex) {
        if (arrayValue.length <= levelIndex + 1) {
            String informationString = String.format(misc + " %s",  currentlyValue);

            return String.format(informationString);
        }

        return String.format("%s %s %s %s", misc, currentlyValue, MetaLangEnum.DIMENSION_CONQUEROR_ARROW.getString(), arrayValue[levelIndex + 1]);
    }


    private int getAmplifier(ItemStack stack) {
        return ItemNBTHelper.getInt(stack, TAG_CONQUEROR_AMPLIFIER, 1);
    }

    private int getKills(ItemStack stack) {
        return ItemNBTHelper.getInt(stack, TAG_CONQUEROR_KILLS, 1);
    }

    private String getDimension(ItemStack stack) {
        // A missing tag yields the text null, not a null reference.
        return ItemNBTHelper.getString(stack, TAG_CONQUEROR_DIMENSION, "null");
    }

    public void setFromDir() {
        for (int i = 0; i < itemObjects.size(); i++) {
            setFromDir(itemName + "_" + i);
            System.out.println(itemName + "_" + i);
        }
    }

    @Override
    public ResourceLocation getTextureLocation(ItemStack stack) {
        // A non-null stack takes the first texture of its variant's model. A null stack falls back
        // to the inherited lookup.
        if (stack != null) {
            return modelList.get(Items.field_151072_bj.getDamage(stack)).textures[0].get();
        }

        return super.getTextureLocation(null);
    }

    @Override
    public GeoModelResource getModelResource(ItemStack stack) {
        if (stack != null) {
            return modelList.get(Items.field_151072_bj.getDamage(stack));
        }

        return super.getModelResource(null);
    }

    private void buildTextureAndModels() {
        for (int i = 0; i < itemObjects.size(); i++) {
            modelList.add(GeoModelResource.of(itemName + "_" + i, false, "metathaumcraft"));
        }
    }

    /**
     * From here on, the IDimensionSword hooks report false, return null or do nothing for this
     * sword.
     */
    @Override
    public boolean canDestroyEnemy() {
        return false;
    }

    @Override
    public boolean haveEffect() {
        return false;
    }

    @Override
    public void addEffect() {
    }

    @Override
    public boolean haveAbility() {
        return false;
    }

    @Override
    public void useAbility() {
    }

    @Override
    public void addDropToInventory() {
    }

    @Override
    public ItemStack getAdditionalDrop() {
        return null;
    }

    @Override
    public ItemStack getLevelUpBonus() {
        return null;
    }

    @Override
    public void addLevelUpBonus() {
    }

    /**
     * Exposes the NBT keys so other code reads and writes the same tags.
     */
    public static String getTAG_CONQUEROR_LEVEL() {
        return TAG_CONQUEROR_LEVEL;
    }

    public static String getTAG_CONQUEROR_AMPLIFIER() {
        return TAG_CONQUEROR_AMPLIFIER;
    }

    public static String getTAG_CONQUEROR_KILLS() {
        return TAG_CONQUEROR_KILLS;
    }

    public static String getTAG_CONQUEROR_DIMENSION() {
        return TAG_CONQUEROR_DIMENSION;
    }

    public List<MetaDimensionConquerorItemObject> getItemObjects() {
        return itemObjects;
    }
}
