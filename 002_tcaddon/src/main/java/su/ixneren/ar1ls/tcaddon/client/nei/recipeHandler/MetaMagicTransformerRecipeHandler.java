/*
 * Shows the magic transformer's recipes in NEI, drawing each page from the entries in
 * RecipeManager.recipes. Each load method walks that list, and for every match it first calls
 * addAllNeeded and then appends a CachedMagicTransformerRecipe to arecipes. addAllNeeded pushes
 * the recipe's aspects, blood and mana onto three parallel caches. drawBackground and drawAspects
 * read those caches by the same recipe index that NEI passes in. So the caches stay correct only
 * while every append to arecipes is matched by exactly one addAllNeeded call, made in the same
 * order.
 */
package su.ixneren.ar1ls.tcaddon.client.nei.recipeHandler;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import com.djgiannuzz.thaumcraftneiplugin.nei.NEIHelper;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.Bar;
import su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer.MagicTransformerCraftRecipeObject;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.client.lib.UtilsFX;

public class MetaMagicTransformerRecipeHandler extends MetaTemplateRecipeHandler {

    /**
     * Parallel to arecipes: entry i holds the aspects, mana or blood of the recipe at arecipes
     * index i.
     */
    private final LinkedList<AspectList> aspectCache = new LinkedList<>();
    private final LinkedList<Integer> manaCache = new LinkedList<>();
    private final LinkedList<Integer> bloodCache = new LinkedList<>();
    /**
     * Row width used by drawAspects both to wrap aspect tags and to work out the centring shift.
     */
    private final int aspectsPerRow = 9;
    /**
     * The two bars are shared by every recipe on the page, so drawBackground sets the value before
     * each render.
     */
    private final Bar manaComponent = new Bar();
    private final Bar blood = new Bar();

    public MetaMagicTransformerRecipeHandler() {
        // The base rectangle is all zero because this class's drawBackground paints the whole
        // 164x109 panel itself and never calls the base version.
        super(0,0,0,0,0,0, "textures/gui/neiTransfromer.png", "metaBlockMagicTransformer");
        // Runs after super has stored the texture, so getGuiTexture already returns the full path
        // when init uses it.
        init();
    }

    @Override
    public void init() {
        this.manaComponent.changePosition(15,85,0);
        this.manaComponent.changeTextureBar(getGuiTexture());
        // The bar fill is the recipe's mana measured against the configured mana cap.
        this.manaComponent.setMaxValue(MetaAdvancedTC.MetaMagicTransformer.manaCap);

        this.blood.changePosition(15,71,0);
        this.blood.changeTextureBar(getGuiTexture());
        // The blood bar is measured against the tank capacity, so it reads as a fraction of a full
        // tank.
        this.blood.setMaxValue(MetaAdvancedTC.MetaMagicTransformer.fluidTankCapacity);
    }

    @Override
    public void drawBackground(int recipe) {
        // These offsets are used only for the aspect grid, which drawAspects receives at (27,
        // -44).
        int x = 34;
        int y = -24;
        Minecraft mc = Minecraft.func_71410_x();

        GL11.glPushMatrix();
        RenderHelper.func_74518_a();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.changeTexture(getGuiTexture());
        GuiDraw.drawTexturedModalRect(0, 0, 0, 0, 164, 109);
        drawAspects(recipe, x - 7, y - 20);

        RenderHelper.func_74519_b();
        GL11.glEnable(GL11.GL_BLEND);

        // Both values come from the caches by recipe index, so the loads must have filled them
        // first.
        String mana = Utils.energyToFullString(manaCache.get(recipe));
        String blood = Utils.energyToFullString(bloodCache.get(recipe));

        int centerPos = 164 / 2;

        // The text is centred on the panel's midpoint of 82; a 40-pixel-wide string starts at 82 -
        // 20 = 62.
        int manaPos = centerPos - (GuiDraw.getStringWidth(mana) / 2);
        int bloodPos = centerPos - (GuiDraw.getStringWidth(blood) / 2);

        RenderHelper.func_74518_a();
        TextureUtils.bindTexture(texture);
        // The bar is set from this recipe's cached mana right before drawing, so the second recipe
        // on a page does not show the first one's value.
        this.manaComponent.setValue(this.manaCache.get(recipe));
        this.manaComponent.renderBar(mc,0,124,16,88,132,5);
        this.blood.setValue(this.bloodCache.get(recipe));
        this.blood.renderBar(mc,0,117,16,63,132,5);

        GuiDraw.drawString(mana, manaPos, 75, 0x55FFFF, true);
        GuiDraw.drawString(blood, bloodPos, 50, 0xFF5555, true);

        RenderHelper.func_74519_b();

        GL11.glPopMatrix();
    }

    @Override
    public void drawExtras(int recipe) {
        TextureUtils.bindTexture(texture);
        // Draws the animated progress arrow from the texture region at (145,109), 25x21 in size,
        // at (84,18), cycling over 25 ticks.
        drawProgressBar(84, 18, 145, 109, 25, 21, 25, 0);
    }

    public void loadTransferRects() {
        // The id equals getName(), which is the outputId that loadCraftingRecipes(String,
        // Object...) checks to list every recipe.
        transferRects.add(new RecipeTransferRect(new Rectangle(0, 0, 0, 0), "metaBlockMagicTransformer"));
    }

    public void loadUsageRecipes(ItemStack ingredient) {
        // A recipe with two inputs that both match is added twice, and its cache entries are added
        // twice as well, so the indices stay aligned.
        for (MagicTransformerCraftRecipeObject recipe : RecipeManager.recipes) {
            for (ItemStack inputItem : recipe.getInputItems()) {
                if (Utils.areStacksEqual(inputItem , ingredient)) {
                    addAllNeeded(recipe);
                    arecipes.add(new CachedMagicTransformerRecipe(recipe));
                }
            }
        }
    }

    @Override
    public int recipiesPerPage() {
        // Overrides the base value of one so that two transformer recipes share a page.
        return 2;
    }

    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        // Asking by the handler's own id lists every registered recipe; any other id falls through
        // to the default lookup.
        if (outputId.equals(getName())) {
            for (MagicTransformerCraftRecipeObject recipe : RecipeManager.recipes) {
                addAllNeeded(recipe);
                arecipes.add(new CachedMagicTransformerRecipe(recipe));
            }
        } else {
            super.loadCraftingRecipes(outputId, results);
        }
    }

    public void loadCraftingRecipes(ItemStack ingredient) {
        for (MagicTransformerCraftRecipeObject recipe : RecipeManager.recipes) {
            // Only the output stack is compared, so a recipe appears once at most per lookup.
            if (Utils.areStacksEqual(recipe.getOutputItem(), ingredient)) {
                addAllNeeded(recipe);
                arecipes.add(new CachedMagicTransformerRecipe(recipe));
            }
        }
    }

    /**
     * Keeps the recipe object so the ingredient list, aspects included, can be rebuilt on demand.
     */
    class CachedMagicTransformerRecipe extends CachedRecipe {

        public ItemStack[] inputs;
        public ItemStack output;
        public MagicTransformerCraftRecipeObject recipeObject;

        public CachedMagicTransformerRecipe(MagicTransformerCraftRecipeObject recipeObject) {
            this.inputs = recipeObject.getInputItems();
            this.output = recipeObject.getOutputItem();
            this.recipeObject = recipeObject;
        }

        @Override
        public List<PositionedStack> getIngredients() {
            // Builds a new list on every call instead of storing one.
            return setIngredients(recipeObject);
        }


        @Override
        public PositionedStack getResult() {
            return new PositionedStack(output, 128, 22);
        }


        /**
         * Lays the inputs out in one row from x=15, 19 pixels apart: 15, 34, 53 and so on.
         */
        protected List<PositionedStack> setIngredients(MagicTransformerCraftRecipeObject recipe) {
            List<PositionedStack> ingredients = new ArrayList<PositionedStack>();
            int x = 15;
            int y = 21;

            for (int i = 0; i < inputs.length; i++) {
                ingredients.add(new PositionedStack(inputs[i], x + (i * 19), y));
            }

            // The recipe's aspects are converted and appended to the same list through the
            // Thaumcraft NEI plugin helper, so they show as ingredients too.
            NEIHelper.addAspectsToIngredients(buildAspectList(recipe.getAspectsList()), ingredients, 1);

            return ingredients;
        }

    }

    /**
     * Must be called exactly once for each append to arecipes, or the caches' indices drift away
     * from the recipes.
     */
    private void addAllNeeded(final MagicTransformerCraftRecipeObject recipeObject) {
        addAspectCache(recipeObject.getAspectsList());
        addBlood(recipeObject.getBloodAmount());
        addMana(recipeObject.getManaAmount());
    }

    private void addAspectCache(final List<MagicTransformerCraftRecipeObject.Aspects> aspectsList) {
        AspectList aspectList = new AspectList();
        for (MagicTransformerCraftRecipeObject.Aspects aspects : aspectsList) {
            // Tags are lowercased before the aspect lookup, so any capitalisation in the recipe
            // data resolves to the same aspect.
            aspectList.add(Aspect.getAspect(aspects.getAspectTag().toLowerCase()), aspects.getAmount());
        }
        aspectCache.add(aspectList);
    }

    /**
     * Same conversion as addAspectCache, but it returns the list instead of caching it; the cached
     * recipe uses it to build ingredients.
     */
    private AspectList buildAspectList(final List<MagicTransformerCraftRecipeObject.Aspects> aspectsList) {
        AspectList aspectList = new AspectList();
        for (MagicTransformerCraftRecipeObject.Aspects aspects : aspectsList) {
            aspectList.add(Aspect.getAspect(aspects.getAspectTag().toLowerCase()), aspects.getAmount());
        }
        return aspectList;
    }

    private void addMana(final int mana) {
        manaCache.add(mana);
    }

    private void addBlood(final int blood) {
        bloodCache.add(blood);
    }

    /**
     * Draws the recipe's aspects in rows of aspectsPerRow, 20 pixels apart, anchored near the
     * bottom of the panel. Example with 3 aspects and the (27,-44) origin: rows = 0 and shift =
     * (5-3)*10 = 20. Every tag is on row 0, and since 0 >= rows and size < 9, counter is 1. The
     * tags therefore land at x = 55, 75, 95 and y = 114.
     */
    private void drawAspects(int recipe, int x, int y) {
        AspectList aspectList = aspectCache.get(recipe);
        int totalDrew = 0;
        int rows = aspectList.size() / this.aspectsPerRow;
        int shift =  (5-(aspectList.size()%this.aspectsPerRow))*10;
        int sizeX = x+8;
        // The grid starts 10 pixels higher for each full row, so larger lists grow upward.
        int sizeY = y+158-(10*(rows));

        for (Aspect tag : aspectList.getAspectsSortedAmount()) {
            int counter = 0;

            if (totalDrew / this.aspectsPerRow >= rows) {
                // The shift applies only to the last, partial row, and only when there are more
                // than one full row or no full row at all.
                if (rows > 1 || aspectList.size() < this.aspectsPerRow) counter = 1;
            }

            int vx = (sizeX + ((totalDrew % this.aspectsPerRow) * 20)) + (shift*counter);
            int vy = sizeY + ((totalDrew / this.aspectsPerRow) * 20);

            // Tags are drawn at the GUI's current z level, so they layer with the rest of the NEI
            // screen.
            UtilsFX.drawTag(vx, vy, tag, aspectList.getAmount(tag), 0, GuiDraw.gui.getZLevel());

            totalDrew++;
        }
    }

}
