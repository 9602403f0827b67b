/*
 * Lets scripts build the mob entries passed as the last argument of ZenAncientPedestal.addRecipe.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.ancientPedestal;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.common.objects.ancientPedestal.MetaPedestalRecipeObject;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.ancientPedestal.ZenMob")
public class ZenMob {
    /**
     * Passes name and count unchecked to Mob.of, which decides how invalid values are handled.
     */
    @ZenMethod
    public static MetaPedestalRecipeObject.Mob create(String mobName, int count) {
        return MetaPedestalRecipeObject.Mob.of(mobName, count);
    }
}
