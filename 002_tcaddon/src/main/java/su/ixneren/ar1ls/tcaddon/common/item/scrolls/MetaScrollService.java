package su.ixneren.ar1ls.tcaddon.common.item.scrolls;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.ar1ls.tcaddon.config.MetaScrollsConfig;

public class MetaScrollService {

    private final static String TAG_WARP   = "warp";
    private final static String TAG_AMOUNT = "amount";
    private final static String TAG_NAME   = "name";
    private final static String TAG_ACTION = "action";

    /**
     * The stack's metadata is metaId, and its NBT copies the scroll's warp type, name, amount and
     * add/remove flag.
     */
    public static ItemStack bakeOf(Item item, MetaScrollsConfig.Scroll scroll, int metaId) {
        ItemStack stack = new ItemStack(item, 1, metaId);
        NBTTagCompound tag = new NBTTagCompound();

        tag.func_74778_a(TAG_WARP, scroll.getWarpType());
        // A null name is stored as "defaultScroll", so the name tag is always written.
        tag.func_74778_a(TAG_NAME, (scroll.getName() == null) ? "defaultScroll" : scroll.getName());
        tag.func_74768_a(TAG_AMOUNT, scroll.getWarpAmount());
        tag.func_74757_a(TAG_ACTION, scroll.isWarpAddOrRem());

        stack.func_77982_d(tag);

        return stack;
    }

    public static boolean getWarpType(MetaScrollsConfig.Scroll scroll) {
        // True only for the exact, case-sensitive warp type "TEMP".
        return scroll.getWarpType().equals("TEMP");
    }

    public static int addOrRemoveWarp(MetaScrollsConfig.Scroll scroll) {
        // Returns the signed change. An amount of 5 with the flag false gives -5.
        return (scroll.isWarpAddOrRem()) ? scroll.getWarpAmount() : -scroll.getWarpAmount();
    }
}
