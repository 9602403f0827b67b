/*
 * Compile-time constants that name the mod, its dependencies, proxy classes and mixin configs,
 * plus one flag read when the class loads.
 */
package su.ixneren.ar1ls.tcaddon;

import net.minecraft.launchwrapper.Launch;

public class Reference {
    public static final String MOD_ID = "metathaumcraft";
    public static final String NAME = "MetaThaumcraft";
    public static final String VERSION = "1.0.0";
    public static final String MOD_GROUP = "su.ixneren.ar1ls.tcaddon";
    public static final String DEPENDENCIES = "required-after:Thaumcraft;required-after:modtweaker2;required-after:metalib";
    /**
     * Gives "metathaumcraft:" for prefixing asset names.
     */
    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase()+":";
    public static final String CLIENT_PROXY_LOCATION = "su.ixneren.ar1ls.tcaddon.proxy.ClientProxy";
    public static final String COMMON_PROXY_LOCATION = "su.ixneren.ar1ls.tcaddon.proxy.CommonProxy";
    public static final String MIXIN_CONFIG_EARLY = "mixins.metathaumcraft.early.json";
    public static final String MIXIN_CONFIG_LATE = "mixins.metathaumcraft.late.json";
    /**
     * Unboxes the blackboard value set by the launch environment, so that key must be present when
     * this class first loads.
     */
    public static final boolean IS_DEV = (boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
}
