package su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvIchor;

import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;

/**
 * The boots of the advanced ichorcloth set (armour type 3).
 */
@RegisterItem(name = "advIchorclothBoots")
public class MetaAdvIchorclothBoots extends MetaAdvIchorclothArmor {

    @RegisterInstance
    public static MetaAdvIchorclothBoots instance;

    public MetaAdvIchorclothBoots(String name) {
        // Type 3 puts the piece in the boots slot.
        super(3);
        this.func_77655_b(name);
    }

    @Override
    public String getItemName() {
        // This name is fixed, whatever name the constructor was given.
        return "advIchorclothBoots";
    }
}
