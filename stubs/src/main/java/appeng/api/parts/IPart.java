// Stand-in for AE2's appeng.api.parts.IPart: a part on one face of a cable bus.
package appeng.api.parts;

import net.minecraft.item.ItemStack;

public interface IPart {
    ItemStack getItemStack(PartItemStack type);
}
