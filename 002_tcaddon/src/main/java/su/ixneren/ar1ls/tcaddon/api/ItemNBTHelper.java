package su.ixneren.ar1ls.tcaddon.api;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Reads and writes single values in a stack's tag. Getters give the default when the stack, its
 * tag or the key is missing; setters create the tag when needed.
 */
public final class ItemNBTHelper {

    private ItemNBTHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    private static boolean verifyExistance(ItemStack stack, String key) {
        return stack != null && stack.func_77978_p() != null && stack.func_77978_p().func_74764_b(key);
    }

    /**
     * The stack's tag, created and attached first if the stack has none.
     */
    private static NBTTagCompound getNBT(ItemStack stack) {
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        return stack.func_77978_p();
    }

    public static void setString(ItemStack stack, String key, String value) {
        getNBT(stack).func_74778_a(key, value);
    }

    public static void setBoolean(ItemStack stack, String key, boolean value) {
        getNBT(stack).func_74757_a(key, value);
    }

    public static void setInt(ItemStack stack, String key, int value) {
        getNBT(stack).func_74768_a(key, value);
    }

    public static void setDouble(ItemStack stack, String key, double value) {
        getNBT(stack).func_74780_a(key, value);
    }

    public static String getString(ItemStack stack, String key, String defaultExpected) {
        return verifyExistance(stack, key) ? stack.func_77978_p().func_74779_i(key) : defaultExpected;
    }

    public static int getInt(ItemStack stack, String key, int defaultExpected) {
        return verifyExistance(stack, key) ? stack.func_77978_p().func_74762_e(key) : defaultExpected;
    }

    public static boolean getBoolean(ItemStack stack, String key, boolean defaultExpected) {
        return verifyExistance(stack, key) ? stack.func_77978_p().func_74767_n(key) : defaultExpected;
    }

    public static double getDouble(ItemStack stack, String key, double defaultExpected) {
        return verifyExistance(stack, key) ? stack.func_77978_p().func_74769_h(key) : defaultExpected;
    }

    /**
     * The list of the given element type under the key. When it is missing, null if nullifyOnFail,
     * else an empty list that is not attached to the stack.
     */
    public static NBTTagList getList(ItemStack stack, String key, int objType, boolean nullifyOnFail) {
        return verifyExistance(stack, key) ? stack.func_77978_p().func_150295_c(key, objType) : nullifyOnFail ? null : new NBTTagList();
    }
}
