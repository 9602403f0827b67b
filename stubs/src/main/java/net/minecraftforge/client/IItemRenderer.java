// Stand-in for Forge's IItemRenderer: a custom item renderer, registered through MinecraftForgeClient.
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public interface IItemRenderer {
    /** Where the item is drawn. */
    enum ItemRenderType {
        ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON, INVENTORY, FIRST_PERSON_MAP
    }

    /** The game's own steps a renderer may ask for. */
    enum ItemRendererHelper {
        ENTITY_ROTATION, ENTITY_BOBBING, EQUIPPED_BLOCK, BLOCK_3D, INVENTORY_BLOCK
    }

    /**
     * Forge declares this without a body; this stub defaults to true.
     */
    default boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    default boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return false;
    }

    void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
