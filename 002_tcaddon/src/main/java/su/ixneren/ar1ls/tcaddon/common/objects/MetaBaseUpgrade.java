/*
 * Lombok value object for an upgrade with a name, a type and an integer amplifier, created through
 * the static factory of. bakeOf builds a single item stack whose tag holds the upgrade as a
 * compound under "upgrade". writeUpgradeToNBT can place the same compound under any label.
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@Data
@AllArgsConstructor(staticName = "of")
public class MetaBaseUpgrade {
    String name;
    String type;
    int amplifier;

    @Getter
    private static final String TAG_NAME = "name";
    @Getter
    private static final String TAG_TYPE = "type";
    @Getter
    private static final String TAG_AMPLIFIER = "amplifier";
    @Getter
    private static final String TAG_UPGRADE_COMPOUND = "upgrade";
    private static final String TAG_SLOT_ID = "SlotID";
    private static final String TAG_LIST_NAME = "MetaBaseUpgrade";

    public static ItemStack bakeOf(Item item, MetaBaseUpgrade upgradeObject, int resId) {
        ItemStack itemStack = new ItemStack(item, 1, resId);

        NBTTagCompound nbtTagCompound = new NBTTagCompound();

        // The upgrade sits in a nested compound, so the stack tag's root holds only the "upgrade"
        // key.
        writeUpgradeToNBT(nbtTagCompound, TAG_UPGRADE_COMPOUND, upgradeObject);

        itemStack.func_77982_d(nbtTagCompound);

        return itemStack;
    }

    /**
     * Any tag already under tagName is replaced; the compound holds the name, the type and an int
     * amplifier.
     */
    public static void writeUpgradeToNBT(NBTTagCompound nbtTagCompound, String tagName, MetaBaseUpgrade upgradeObject) {
        NBTTagCompound nbtUpgrade = new NBTTagCompound();

        nbtUpgrade.func_74778_a(TAG_NAME, upgradeObject.getName());
        nbtUpgrade.func_74778_a(TAG_TYPE, upgradeObject.getType());
        nbtUpgrade.func_74768_a(TAG_AMPLIFIER, upgradeObject.getAmplifier());

        nbtTagCompound.func_74782_a(tagName, nbtUpgrade);
    }

}
