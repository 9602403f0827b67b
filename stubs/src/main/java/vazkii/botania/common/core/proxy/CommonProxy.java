// Stand-in for Botania's CommonProxy: particle effects, which draw nothing here.
package vazkii.botania.common.core.proxy;

import net.minecraft.world.World;

public class CommonProxy {
    public void sparkleFX(World world, double x, double y, double z, float r, float g, float b, float size, int age) {
    }

    public void wispFX(World world, double x, double y, double z, float r, float g, float b, float size, float gravity) {
    }
}
