// Stand-in for Botania's ItemRelic: a relic item, bound to a player; a relic hurts others with its own damage.
package vazkii.botania.common.item.relic;

import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;

public class ItemRelic extends Item {
    private static final DamageSource DAMAGE_SOURCE = new DamageSource("botania-relic");

    public static DamageSource damageSource() {
        return DAMAGE_SOURCE;
    }
}
