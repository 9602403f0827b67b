// Stand-in for AE2's appeng.items.parts.ItemMultiPart: one item for every part kind, the kind by damage.
package appeng.items.parts;

import appeng.api.parts.IPart;
import appeng.api.parts.IPartItem;
import appeng.api.parts.PartItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemMultiPart extends Item implements IPartItem {
    public ItemMultiPart() {
        func_77627_a(true);
    }

    public PartType getTypeByStack(ItemStack stack) {
        PartType[] types = PartType.values();
        int d = stack.func_77960_j();
        return d >= 0 && d < types.length ? types[d] : PartType.InvalidType;
    }

    @Override
    public IPart createPartFromItemStack(ItemStack stack) {
        ItemStack copy = stack.func_77946_l();
        copy.field_77994_a = 1;
        return type -> copy.func_77946_l();
    }
}
