package su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvIchor;

import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;

/**
 * The helmet of the advanced ichorcloth set (armour type 0).
 */
@RegisterItem(name = "advIchorclothHelm")
public class MetaAdvIchorclothHelm extends MetaAdvIchorclothArmor {

    @RegisterInstance
    public static MetaAdvIchorclothHelm instance;

    public MetaAdvIchorclothHelm(String name) {
        // Type 0 puts the piece in the head slot.
        super(0);
        this.func_77655_b(name);
    }

    @Override
    public String getItemName() {
        // This name is fixed, whatever name the constructor was given.
        return "advIchorclothHelm";
    }
}
