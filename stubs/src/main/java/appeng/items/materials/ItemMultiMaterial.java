// Stand-in for AE2's ItemMultiMaterial: one item for AE's materials and cards, the kind by damage (30 = speed card).
package appeng.items.materials;

import net.minecraft.item.Item;

public class ItemMultiMaterial extends Item {
    public static final ItemMultiMaterial instance = new ItemMultiMaterial();

    static {
        Item.field_150901_e.register("appliedenergistics2:multiMaterial", instance);
    }

    public ItemMultiMaterial() {
        func_77627_a(true);
        func_77655_b("appliedenergistics2.multiMaterial");
    }
}
