package su.ixneren.ar1ls.tcaddon.common.item.upgrade.greenHouse;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;

public class ProduceUpgradeService {
    public enum UpgradeTypes {
        EFFICIENCY,
        SPEED,
        STACK,
        SMELT
    }

    /**
     * The type is read from the "upgrade" compound MetaBaseUpgrade.bakeOf writes. Null means the
     * stack has no tag, or has no type entry in it; a stored name that is not a constant makes
     * valueOf throw.
     */
    public static UpgradeTypes getTypeProduceUpgrade(ItemStack itemStack) {
        if (!itemStack.func_77942_o()) {
            return null;
        }

        if (!itemStack.field_77990_d.func_74775_l(MetaBaseUpgrade.getTAG_UPGRADE_COMPOUND()).func_74764_b(MetaBaseUpgrade.getTAG_TYPE())) {
            return null;
        }

        return UpgradeTypes.valueOf(itemStack.field_77990_d.func_74775_l(MetaBaseUpgrade.getTAG_UPGRADE_COMPOUND()).func_74779_i(MetaBaseUpgrade.getTAG_TYPE()));
    }
}
