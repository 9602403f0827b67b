/*
 * NotEnoughItems handler that lists decryptor recipes from RecipeManager.decryptorRecipe, looked
 * up by output item, by input item or by the handler's own id. Before a recipe is put into
 * arecipes, addAllNeeded appends its aspects, blood and mana to three parallel lists. The recipe
 * index NEI passes to the draw methods therefore reads the matching entries. drawBackground paints
 * the panel, the aspect grid and two bars, with the amounts as centred text.
 */
package su.ixneren.ar1ls.tcaddon.client.nei.recipeHandler;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import com.djgiannuzz.thaumcraftneiplugin.nei.NEIHelper;

import java.awt.Rectangle;
import java.util.ArrayList;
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

public class MetaDecryptorRecipeHandler extends MetaTemplateRecipeHandler {
    /**
     * Index i of this list and of the mana and blood lists belongs to arecipes index i, and
     * entries are only ever appended.
     */
    private final LinkedList<AspectList> aspectCache = new LinkedList<>();
    private final LinkedList<Integer> manaCache = new LinkedList<>();
    private final LinkedList<Integer> bloodCache = new LinkedList<>();
    private final int aspectsPerRow = 9;
    private final Bar manaComponent = new Bar();
    private final Bar blood = new Bar();

    public MetaDecryptorRecipeHandler() {
        super(
                0, 0, 0, 0, 0, 0, // устанавливаю все в 0 чтобы не работал с метатайла
                "textures/gui/neiDecryptor.png",
                "metaBlockDecryptor"
        );

        init();
    }

    /**
     * Bar maxima come from the decryptor config, so each recipe's mana and blood are drawn as a
     * fraction of the machine's capacity.
     */
    @Override
    public void init() {
        // Устанавливаю позицию бара
        manaComponent.changePosition(16 - 1, 81 + 4, 0);
        // Параметры бара
        manaComponent.changeTextureBar(getGuiTexture());
        // Устанавливаем лимит
        manaComponent.setMaxValue(MetaAdvancedTC.MetaTileDecryptor.manaCap);

        // Устанавливаю позицию бара
        blood.changePosition(16 - 1, 67 + 4, 0);
        // Параметры бара
        blood.changeTextureBar(getGuiTexture());
        // Устанавливаем лимит
        blood.setMaxValue(MetaAdvancedTC.MetaTileDecryptor.fluidTankCapacity);
    }

    @Override
    public void drawBackground(int recipe) {
        int x = 34;
        // Aspects are drawn from (x - 7, y - 20), which is (27, -44), and drawAspects adds its own
        // offsets on top of that.
        int y = -24;

        Minecraft mc = Minecraft.func_71410_x();
        GL11.glPushMatrix();
        // Item lighting is switched off for the flat panel and the aspect icons and switched back
        // on afterwards; the bar and text draws below are bracketed the same way.
        RenderHelper.func_74518_a();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.changeTexture(getGuiTexture());
        GuiDraw.drawTexturedModalRect(0, 0, 0, 0, 164, 109);

        drawAspects(recipe, x - 7, y - 20);

        RenderHelper.func_74519_b();

        GL11.glEnable(GL11.GL_BLEND);

        String mana = Utils.energyToFullString(manaCache.get(recipe));
        String blood = Utils.energyToFullString(bloodCache.get(recipe));

        int centerPos = 82;
        // Text is centred on x = 82, so a string 40 pixels wide starts at 82 - 20 = 62.
        int manaPos = centerPos - GuiDraw.getStringWidth(mana) / 2;
        int bloodPos = centerPos -GuiDraw.getStringWidth(blood) / 2;

        RenderHelper.func_74518_a();
        TextureUtils.bindTexture(texture);
        // The bars are shared by all recipes, so each value is set from this recipe's cache entry
        // right before its draw.
        manaComponent.setValue(manaCache.get(recipe));
        manaComponent.renderBar(mc, 0, 124, 16, 88, 132, 5);

        this.blood.setValue(bloodCache.get(recipe));
        this.blood.renderBar(mc, 0, 117, 16, 63, 132, 5);

        GuiDraw.drawString(mana, manaPos, 50 + 25, 0x55FFFF, true);
        GuiDraw.drawString(blood, bloodPos, 75 - 25, 0xFF5555, true);
        RenderHelper.func_74519_b();
        GL11.glPopMatrix();
    }

    @Override
    public void drawExtras(int recipe) {
        // Draws an animated arrow at (84, 18) from the 25x21 region at (145, 109) of the bound
        // texture; it cycles every 25 ticks, filling left to right.
        TextureUtils.bindTexture(texture);
        // Рисуем прогресс-бар
        drawProgressBar(84, 18, 145, 109, 25, 21, 25, 0);
    }

    public void loadTransferRects() {
        // The id matches the one passed to the constructor.
        this.transferRects.add(new TemplateRecipeHandler.RecipeTransferRect(new Rectangle(0, 0, 0, 0), "metaBlockDecryptor"));
    }

    public void loadUsageRecipes(ItemStack ingredient) {
        for (MagicTransformerCraftRecipeObject recipe : RecipeManager.decryptorRecipe) {
            for (ItemStack inputItem : recipe.getInputItems()) {
                // A recipe whose inputs contain the ingredient in more than one slot is added once
                // per match.
                if (Utils.areStacksEqual(inputItem, ingredient)) {
                    addAllNeeded(recipe);
                    this.arecipes.add(new CachedMagicTransformerRecipe(recipe));
                }
            }
        }
    }

    @Override
    public int recipiesPerPage() {
        // Two recipes share a page, which matches the 2 set in NEIConfig's handler dimensions.
        return 2;
    }

    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        // Listing by this handler's own name shows every decryptor recipe; any other id falls
        // through to the base handler.
        if (outputId.equals(this.getName())) {
            for (MagicTransformerCraftRecipeObject recipe : RecipeManager.decryptorRecipe) {
                addAllNeeded(recipe);

                this.arecipes.add(new CachedMagicTransformerRecipe(recipe));
            }
        } else {
            super.loadCraftingRecipes(outputId, results);
        }
    }

    public void loadCraftingRecipes(ItemStack ingredient) {
        for (MagicTransformerCraftRecipeObject recipe : RecipeManager.decryptorRecipe) {
            if (Utils.areStacksEqual(recipe.getOutputItem(), ingredient)) {
                // Чтобы список добавлялся скопом
                addAllNeeded(recipe);

                this.arecipes.add(new CachedMagicTransformerRecipe(recipe));
            }
        }
    }

    class CachedMagicTransformerRecipe extends TemplateRecipeHandler.CachedRecipe {
        public ItemStack[] inputs;
        public ItemStack output;

        public MagicTransformerCraftRecipeObject recipeObject;

        public CachedMagicTransformerRecipe(MagicTransformerCraftRecipeObject recipeObject) {
            this.inputs = recipeObject.getInputItems();
            this.output = recipeObject.getOutputItem();

            this.recipeObject = recipeObject;
        }

        public List<PositionedStack> getIngredients() {
            return setIngredients(this.recipeObject);
        }

        public PositionedStack getResult() {
            return new PositionedStack(this.output, 127 + 1, 22);
        }

        protected List<PositionedStack> setIngredients(MagicTransformerCraftRecipeObject recipe) {
            List<PositionedStack> ingredients = new ArrayList<>();

            int x = 15;
            int y = 21;

            for (int i = 0; i < this.inputs.length; i++) {
                // Inputs run left to right, 19 pixels apart, starting at (15, 21), so the third
                // input lands at 15 + 2 * 19 = 53.
                ingredients.add(new PositionedStack(this.inputs[i], x + i * 19, y));
            }

            // Aspects are rebuilt from the recipe on each call rather than read from aspectCache,
            // and the Thaumcraft NEI plugin helper appends them as ingredient stacks.
            NEIHelper.addAspectsToIngredients(buildAspectList(recipe.getAspectsList()), ingredients, 1);

            return ingredients;
        }
    }

    private void addAllNeeded(MagicTransformerCraftRecipeObject recipeObject) {
        addAspectCache(recipeObject.getAspectsList());
        addBlood(recipeObject.getBloodAmount());
        addMana(recipeObject.getManaAmount());
    }

    private void addAspectCache(List<MagicTransformerCraftRecipeObject.Aspects> aspectsList) {
        AspectList aspectList = new AspectList();

        for (MagicTransformerCraftRecipeObject.Aspects aspects : aspectsList) {
            // Aspect tags are lowercased before lookup, so the recipe may store them in any case.
            aspectList.add(Aspect.getAspect(aspects.getAspectTag().toLowerCase()), aspects.getAmount());
        }

        this.aspectCache.add(aspectList);
    }

    private AspectList buildAspectList(List<MagicTransformerCraftRecipeObject.Aspects> aspectsList) {
        AspectList aspectList = new AspectList();

        for (MagicTransformerCraftRecipeObject.Aspects aspects : aspectsList) {
            aspectList.add(Aspect.getAspect(aspects.getAspectTag().toLowerCase()), aspects.getAmount());
        }

        return aspectList;
    }

    private void addMana(int mana) {
        this.manaCache.add(mana);
    }

    private void addBlood(int blood) {
        this.bloodCache.add(blood);
    }

    private void drawAspects(int recipe, int x, int y) {
        AspectList aspectList = this.aspectCache.get(recipe);

        int totalDrew = 0;
        // rows counts full rows of nine, and shift is ten pixels for each slot by which the last
        // partial row falls short of five.
        int rows = aspectList.size() / aspectsPerRow;
        int shift = (5 - aspectList.size() % aspectsPerRow) * 10;

        int sizeX = x + 8;
        // Each full row moves the grid up 10 pixels. With the offsets from drawBackground, sizeY
        // is -44 + 158 = 114 for fewer than nine aspects and 104 for nine to seventeen.
        int sizeY = y + 142 + 16 - 10 * rows;

        // Tags are placed in the order returned by getAspectsSortedAmount, each drawn with its
        // amount.
        for (Aspect tag : aspectList.getAspectsSortedAmount()) {
            int counter = 0;
            // The shift applies only to the last partial row, and only when there are fewer than
            // nine aspects or at least two full rows. For example, 4 aspects give rows 0 and shift
            // 10, so x = 35 + 10 + 20i. With 12 aspects, rows is 1 and the last three get no
            // shift.
            if (totalDrew / aspectsPerRow >= rows && (rows > 1 || aspectList.size() < aspectsPerRow))
                counter = 1;

            int vx = sizeX + (totalDrew % aspectsPerRow) * 20 + shift * counter;
            int vy = sizeY + (totalDrew / aspectsPerRow) * 20;

            UtilsFX.drawTag(vx, vy, tag, aspectList.getAmount(tag), 0, GuiDraw.gui.getZLevel());
            totalDrew++;
        }
    }
}
