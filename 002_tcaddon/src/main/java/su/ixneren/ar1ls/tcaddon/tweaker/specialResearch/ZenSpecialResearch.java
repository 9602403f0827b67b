/*
 * Lets scripts mark a Thaumcraft research key as special or not by applying ModTweaker's
 * SetResearch action.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.specialResearch;

import minetweaker.MineTweakerAPI;

import modtweaker2.mods.thaumcraft.handlers.Research;
import modtweaker2.mods.thaumcraft.research.SetResearch;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.metathaumcraft.specialResearch")
public class ZenSpecialResearch {

    @ZenMethod
    public static void setSpecial(String key, boolean flag) {
        // Enum.valueOf throws IllegalArgumentException if Research.SetType has no SPECIALKEY
        // constant.
        MineTweakerAPI.apply(new SetResearch(key, flag, Research.SetType.valueOf("SPECIALKEY")));
    }

}
