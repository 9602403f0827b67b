package su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvIchor;

import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;

/**
 * The leggings of the advanced ichorcloth set (armour type 2).
 */
@RegisterItem(name = "advIchorclothLegs")
public class MetaAdvIchorclothLegs extends MetaAdvIchorclothArmor {

    @RegisterInstance
    public static MetaAdvIchorclothLegs instance;

    public MetaAdvIchorclothLegs(String name) {
        // Type 2 puts the piece in the legs slot.
        super(2);
        this.func_77655_b(name);
    }

    @Override
    public String getItemName() {
        // This name is fixed, whatever name the constructor was given.
        return "advIchorclothLegs";
    }
}
