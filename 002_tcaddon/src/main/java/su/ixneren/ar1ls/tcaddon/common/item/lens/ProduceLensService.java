package su.ixneren.ar1ls.tcaddon.common.item.lens;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaAspectEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLensAspectEnum;

import thaumcraft.api.aspects.Aspect;

public final class ProduceLensService {

    private static final String TAG_ASPECT_KEY = "aspectTag";
    private static final String TAG_ASPECT_COUNT = "aspectCount";

    /**
     * Builds a single-item stack whose tag holds the aspect name and the stored amount; any
     * existing tag is replaced.
     */
    public static ItemStack bakeOf(Item item, String aspectTag, double aspectCount, int metaId) {
        ItemStack stack = new ItemStack(item, 1, metaId);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a(TAG_ASPECT_KEY, aspectTag);
        tag.func_74780_a(TAG_ASPECT_COUNT, aspectCount);
        stack.func_77982_d(tag);
        return stack;
    }

    public static int getAspectIndex(ItemStack itemStack) {
        // With no aspect tag, the name of the first MetaAspectEnum constant is used as the
        // default. The index is the lens's own (MetaLensAspectEnum, which also has BALANCED).
        String aspectTag = ItemNBTHelper.getString(itemStack, TAG_ASPECT_KEY, MetaAspectEnum.values()[0].getName());
        return MetaLensAspectEnum.valueOfTag(aspectTag);
    }

    public static boolean canConsumeAspect(ItemStack itemStack, double count) {
        // True when the lens stores at least count; a stack with no amount reads as 0.
        return ItemNBTHelper.getDouble(itemStack, TAG_ASPECT_COUNT, 0) >= count;
    }

    public static Aspect getAspectKey(ItemStack itemStack) {
        String aspectTag = ItemNBTHelper.getString(itemStack, TAG_ASPECT_KEY, MetaAspectEnum.values()[0].getName());
        // Returns whatever Aspect.getAspect gives for the stored name, with the same
        // first-constant default as getAspectIndex.
        return Aspect.getAspect(aspectTag);

    }

    public static double getAspectAmount(ItemStack itemStack) {
        return ItemNBTHelper.getDouble(itemStack, TAG_ASPECT_COUNT, 0);
    }

    /**
     * Returns false and leaves the stack alone when the stored amount is below the request.
     */
    public static boolean consumeAspect(ItemStack itemStack, double amount) {
        double aspectBuffer = ItemNBTHelper.getDouble(itemStack, TAG_ASPECT_COUNT, 0D);
        if (aspectBuffer >= amount) {
            double aspectToSet = aspectBuffer - amount;
            // The new amount is written while some is left; a lens taken to 0 is used up (stack
            // size 0). Example: 10 stored, 4 taken leaves 6; 4 stored, 4 taken empties the stack.
            if (aspectToSet > 0) {
                ItemNBTHelper.setDouble(itemStack, TAG_ASPECT_COUNT, aspectBuffer - amount);
            } else {
                itemStack.field_77994_a = 0;
            }
            return true;
        }
        return false;
    }

    private ProduceLensService() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static String getTAG_ASPECT_KEY() {
        return TAG_ASPECT_KEY;
    }

    public static String getTAG_ASPECT_COUNT() {
        return TAG_ASPECT_COUNT;
    }

}
