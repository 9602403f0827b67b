/*
 * Lets a GUI element act as an NEI recipe link. Implementors give a screen rectangle and a recipe
 * output ID. The default click and hover handlers react only while the mouse is inside that
 * rectangle.
 */
package su.ixneren.ar1ls.tcaddon.interfaces;

import codechicken.nei.recipe.GuiCraftingRecipe;

import java.util.Collections;
import java.util.List;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.Rectangle;

/**
 * Абстракция для реализации рецептов в NEI
 *
 * {@link Rectangle} - область отображения
 * {@link String} - ID для NEI рецепта
 */
public interface IGuiRecipe {

    Rectangle getRectangleRecipe();

    String getRecipeOutputID();

    void drawToolTip(int x, int y, List tooltip);

    default void onClick(int mx, int my) {
        if (getRectangleRecipe().isCurrent(mx, my)) {
            GuiCraftingRecipe.openRecipeGui(getRecipeOutputID());
        }
    }

    default void onHover(int mx, int my) {
        if (getRectangleRecipe().isCurrent(mx, my)) {
            // Passes one localized hint line; drawing it is left to drawToolTip.
            drawToolTip(mx, my, Collections.singletonList(MetaLangEnum.RECIPE_INFO_TOOLTIP.getString()));
        }
    }
}
