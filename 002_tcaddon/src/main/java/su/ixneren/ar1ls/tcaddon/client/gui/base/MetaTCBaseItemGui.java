/*
 * Base screen bound to an ItemStack instead of a tile entity: it passes inventory, container and
 * texture to MetaTCBaseGuiTemplate and keeps only the stack it was constructed with.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.ar1ls.tcaddon.client.gui.base.gui.MetaTCBaseGuiTemplate;
import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainerItem;

public abstract class MetaTCBaseItemGui extends MetaTCBaseGuiTemplate<MetaTCBaseContainerItem> {
    private final ItemStack itemStack;

    public MetaTCBaseItemGui(
        InventoryPlayer inventory,
        ItemStack itemStack,
        MetaTCBaseContainerItem container,
        ResourceLocation texture
    ) {
        super(inventory, container, texture);
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
