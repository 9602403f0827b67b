/*
 * Converts between a config scroll and the NBT a scroll stack carries, and derives the arguments
 * for changing warp. bakeOf writes four keys and readOf reads the same four back into a Scroll, so
 * both depend on the shared key constants.
 */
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

    public static ItemStack bakeOf(Item item, MetaScrollsConfig.Scroll scroll, int metaId) {
        ItemStack stack = new ItemStack(item, 1, metaId);
        NBTTagCompound tag = new NBTTagCompound();

        tag.func_74778_a(TAG_WARP, scroll.getWarpType());
        // A null name is stored as defaultScroll, so readOf gets a real name for stacks built
        // here.
        tag.func_74778_a(TAG_NAME, (scroll.getName() == null) ? "defaultScroll" : scroll.getName());
        tag.func_74768_a(TAG_AMOUNT, scroll.getWarpAmount());
        tag.func_74757_a(TAG_ACTION, scroll.isWarpAddOrRem());

        stack.func_77982_d(tag);

        return stack;
    }

    /**
     * The scroll a stack's NBT describes, the mirror of bakeOf.
     */
    public static MetaScrollsConfig.Scroll readOf(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        // The stack must already carry a tag; MetaItemWarpScroll checks this before calling.
        return MetaScrollsConfig.Scroll.of(tag.func_74779_i(TAG_WARP), tag.func_74767_n(TAG_ACTION), tag.func_74762_e(TAG_AMOUNT), tag.func_74779_i(TAG_NAME));
    }

    public static boolean getWarpType(MetaScrollsConfig.Scroll scroll) {
        // Exact, case-sensitive match: only TEMP gives true, and any other type, temp included,
        // gives false.
        return scroll.getWarpType().equals("TEMP");
    }

    public static int addOrRemoveWarp(MetaScrollsConfig.Scroll scroll) {
        // A true flag keeps the amount and a false flag negates it, so amount 5 with the flag
        // false yields -5.
        return (scroll.isWarpAddOrRem()) ? scroll.getWarpAmount() : -scroll.getWarpAmount();
    }
}
