/*
 * Holds the mod's identity strings. The derived values are concatenated from MOD_ID, so
 * RESOURCE_PREFIX is "metalocker:" and CLIENT_PROXY_LOCATION is
 * "su.ixneren.ar1ls.metalocker.proxy.ClientProxy". Changing MOD_ID moves the prefix and both proxy
 * paths with it.
 */
package su.ixneren.ar1ls.metalocker;

public class Reference {
    public static final String MOD_ID = "metalocker";
    public static final String NAME = "MetaLocker";
    public static final String VERSION = "1.0.0";
    public static final String MOD_GROUP = "su.ixneren.ar1ls." + MOD_ID;
    public static final String DEPENDENCIES = "";
    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase() + ":";
    public static final String CLIENT_PROXY_LOCATION = MOD_GROUP + ".proxy.ClientProxy";
    public static final String COMMON_PROXY_LOCATION = MOD_GROUP + ".proxy.CommonProxy";
}
