/*
 * Exposes one script factory, create, that builds a MagicTransformerCraftRecipeObject.Aspects from
 * an aspect tag and an amount, so scripts can fill the aspect array the Magic Transformer recipe
 * method takes.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.magicTransformer;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer.MagicTransformerCraftRecipeObject;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.magicTransformer.Aspects")
public class ZenAspects {

    @ZenMethod
    public static MagicTransformerCraftRecipeObject.Aspects create(String aspectTag, int amount){
        return MagicTransformerCraftRecipeObject.Aspects.of(aspectTag, amount);
    }
}
