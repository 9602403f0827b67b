// Stand-in for Thaumcraft 4's Warp Ward potion, which keeps warp effects away.
package thaumcraft.common.lib.potions;

import net.minecraft.potion.Potion;

public class PotionWarpWard extends Potion {
    public static final PotionWarpWard instance = new PotionWarpWard(31);

    public PotionWarpWard(int id) {
        super(id, "potion.warpward");
    }
}
