/*
 * Keeps the key's state in its stack NBT through ItemNBTHelper. The mode is stored as an
 * EngineersKeyMode constant name, and the selected pylon as a flag plus three coordinates. A
 * missing mode reads as the string "null". Both getEnumCurrentlyMode and switchMode treat that as
 * unset and write the first constant. Modes cycle in declaration order and wrap around.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool.engineerKey;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaTilePositionObject;
import su.ixneren.ar1ls.tcaddon.common.objects.engineerKey.EngineersKeyMode;

public final class MetaEngineersKeyModeService {

    private static final String TAG_MODE = "mode";
    private static final String TAG_LINKED_TILE = "linkedTile";
    private static final String TAG_LINKED_X = "linkX";
    private static final String TAG_LINKED_Y = "linkY";
    private static final String TAG_LINKED_Z = "linkZ";

    public static String getCurrentlyMode(ItemStack itemStack) {
        // A stored literal "null" cannot be told apart from a missing entry.
        return ItemNBTHelper.getString(itemStack, TAG_MODE, "null");
    }

    public static EngineersKeyMode getEnumCurrentlyMode(ItemStack itemStack) {
        final String mode = getCurrentlyMode(itemStack);
        // Reading an unset mode writes the first mode as a side effect. A stored name that is not
        // a constant makes valueOf throw.
        if (mode.equals("null")) {
            switchMode(itemStack);
            return EngineersKeyMode.values()[0];
        }
        return EngineersKeyMode.valueOf(mode);
    }

    public static void switchMode(ItemStack itemStack) {
        final String currentlyMode = getCurrentlyMode(itemStack);
        if (currentlyMode.equals("null")) {
            changeMode(EngineersKeyMode.values()[0].toString(), itemStack);
        } else {
            final EngineersKeyMode currentMode = EngineersKeyMode.valueOf(currentlyMode);
            // With three constants, ordinal 2 gives (2 + 1) % 3 = 0, so the last mode wraps back
            // to the first.
            final int nextModeIndex = (currentMode.ordinal() + 1) % EngineersKeyMode.values().length;
            final EngineersKeyMode nextMode = EngineersKeyMode.values()[nextModeIndex];
            changeMode(nextMode.toString(), itemStack);
        }
    }

    private static void changeMode(String mode, ItemStack itemStack) {
        ItemNBTHelper.setString(itemStack, TAG_MODE, mode);
    }

    /**
     * Remembers the pylon at x, y, z as the one the key links tiles to.
     */
    public static void selectPylon(ItemStack itemStack, int x, int y, int z) {
        // The flag lets getSelectedPylon tell "no pylon" apart from a pylon really placed at 0, 0,
        // 0.
        ItemNBTHelper.setBoolean(itemStack, TAG_LINKED_TILE, true);
        ItemNBTHelper.setInt(itemStack, TAG_LINKED_X, x);
        ItemNBTHelper.setInt(itemStack, TAG_LINKED_Y, y);
        ItemNBTHelper.setInt(itemStack, TAG_LINKED_Z, z);
    }

    /**
     * The selected pylon's position, or null while none is selected.
     */
    public static MetaTilePositionObject getSelectedPylon(ItemStack itemStack) {
        if (!ItemNBTHelper.getBoolean(itemStack, TAG_LINKED_TILE, false)) return null;
        return MetaTilePositionObject.of(
            ItemNBTHelper.getInt(itemStack, TAG_LINKED_X, 0),
            ItemNBTHelper.getInt(itemStack, TAG_LINKED_Y, 0),
            ItemNBTHelper.getInt(itemStack, TAG_LINKED_Z, 0));
    }

    private MetaEngineersKeyModeService() {
        // Throws even when the constructor is reached by reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
