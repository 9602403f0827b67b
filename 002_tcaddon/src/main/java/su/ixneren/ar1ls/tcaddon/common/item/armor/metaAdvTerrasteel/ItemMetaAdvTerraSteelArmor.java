package su.ixneren.ar1ls.tcaddon.common.item.armor.metaAdvTerrasteel;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.MetaTCApi;

/**
 * A piece of the advanced terrasteel armour, of the given armour type (1 chest, 2 legs, 3 boots).
 */
public abstract class ItemMetaAdvTerraSteelArmor extends ItemArmor {

    /**
     * The pieces of the set by armour type; each piece puts itself in when it is created.
     */
    protected static final Map<Integer, Item> requiredItems = new HashMap<>();

    protected final int type;

    public ItemMetaAdvTerraSteelArmor(int type, String name) {
        // Every piece uses render index 0. The type picks the armour slot.
        super(MetaTCApi.advTerraSteelArmorMaterial, 0, type);
        // The type is kept as given, 1 to 3, for subclasses to read.
        this.type = type;
        this.func_77655_b(name);
        this.func_77637_a(Main.TAB);
    }
}
