// Stand-in for FML's GameData: the game's registries.
package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;

public class GameData {
    private static final FMLControlledNamespacedRegistry<Item> items = new FMLControlledNamespacedRegistry<>(Item.field_150901_e);

    public static FMLControlledNamespacedRegistry<Item> getItemRegistry() {
        return items;
    }
}
