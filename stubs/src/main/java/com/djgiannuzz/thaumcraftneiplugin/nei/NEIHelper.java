// Stand-in for the Thaumcraft NEI plugin's NEIHelper. The plugin adds its aspect items to a recipe's
// ingredients; no aspect item exists here, so the ingredients stay as they are.
package com.djgiannuzz.thaumcraftneiplugin.nei;

import java.util.List;

import thaumcraft.api.aspects.AspectList;

public class NEIHelper {
    public static void addAspectsToIngredients(AspectList aspects, List<?> ingredients, int type) {
    }
}
