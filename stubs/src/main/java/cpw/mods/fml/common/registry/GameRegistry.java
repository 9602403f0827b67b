// Stand-in for FML's GameRegistry: items, blocks and tile entities under "modid:name", named by the mod
// whose code is running.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

import cpw.mods.fml.common.Loader;

public class GameRegistry {
    private static String modId() {
        return Loader.instance().activeModContainer() == null ? "minecraft" : Loader.instance().activeModContainer().getModId();
    }

    public static Item registerItem(Item item, String name) {
        return registerItem(item, name, modId());
    }

    public static Item registerItem(Item item, String name, String modId) {
        String key = modId + ":" + name;
        // For a taken name, here and for blocks below, FML throws IllegalArgumentException; this
        // stub throws IllegalStateException.
        if (Item.field_150901_e.func_148741_d(key)) throw new IllegalStateException("Item name already taken: " + key);
        Item.field_150901_e.register(key, item);
        return item;
    }

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name, Object... itemArgs) {
        String key = modId() + ":" + name;
        if (Block.field_149771_c.func_148741_d(key)) throw new IllegalStateException("Block name already taken: " + key);
        int id = Block.field_149771_c.register(key, block);
        if (itemClass != null) {
            try {
                Object[] args = new Object[itemArgs.length + 1];
                args[0] = block;
                System.arraycopy(itemArgs, 0, args, 1, itemArgs.length);
                ItemBlock item = null;
                // FML looks up the constructor taking Block and then the arguments' exact classes;
                // here the first constructor with as many parameters whose first accepts the block
                // is used.
                for (java.lang.reflect.Constructor<?> c : itemClass.getConstructors()) {
                    if (c.getParameterCount() == args.length && c.getParameterTypes()[0].isInstance(block)) {
                        item = (ItemBlock) c.newInstance(args);
                        break;
                    }
                }
                if (item == null) throw new IllegalStateException("No constructor " + itemClass.getName() + "(Block...)");
                Item.field_150901_e.func_148756_a(id, key, item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> cls, String id) {
        TileEntity.func_145826_a(cls, id);
    }

    public static Item findItem(String modId, String name) {
        return (Item) Item.field_150901_e.func_82594_a(modId + ":" + name);
    }

    public static Block findBlock(String modId, String name) {
        return (Block) Block.field_149771_c.func_82594_a(modId + ":" + name);
    }
}
