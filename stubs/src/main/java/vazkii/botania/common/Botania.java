// Stand-in for Botania's mod class: its sided proxy, which draws the mod's particles.
package vazkii.botania.common;

import vazkii.botania.common.core.proxy.CommonProxy;

public final class Botania {
    public static CommonProxy proxy = new CommonProxy();

    private Botania() {
    }
}
