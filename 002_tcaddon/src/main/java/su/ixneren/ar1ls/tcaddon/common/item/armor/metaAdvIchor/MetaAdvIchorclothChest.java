package su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvIchor;

import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;

/**
 * The robe of the advanced ichorcloth set (armour type 1).
 */
@RegisterItem(name = "advIchorclothChest")
public class MetaAdvIchorclothChest extends MetaAdvIchorclothArmor {

    @RegisterInstance
    public static MetaAdvIchorclothChest instance;

    public MetaAdvIchorclothChest(String name) {
        // Type 1 puts the piece in the chest slot.
        super(1);
        this.func_77655_b(name);
    }

    @Override
    public String getItemName() {
        // This name is fixed, whatever name the constructor was given.
        return "advIchorclothChest";
    }

    /**
     * The robe carries the set: only it listens to living updates, so a full set gets its Warp Ward
     * and wand filling once per tick.
     */
    @Override
    boolean ticks() {
        return true;
    }
}
