// Stand-in for Blood Magic's soul networks: the life essence (LP) of each owner, by name; an orb or other bound
// item names its owner in its NBT "ownerName".
package WayofTime.alchemicalWizardry.api.soulNetwork;

import java.util.HashMap;

import net.minecraft.item.ItemStack;

public class SoulNetworkHandler {
    private static final HashMap<String, Integer> networks = new HashMap<>();

    public static String getOwnerName(ItemStack stack) {
        return stack == null || stack.func_77978_p() == null ? "" : stack.func_77978_p().func_74779_i("ownerName");
    }

    public static int getCurrentEssence(String owner) {
        return networks.getOrDefault(owner, 0);
    }

    /** Adds up to the maximum; returns the amount added. */
    public static int addCurrentEssenceToMaximum(String owner, int amount, int maximum) {
        int current = getCurrentEssence(owner);
        int added = Math.max(0, Math.min(amount, maximum - current));
        networks.put(owner, current + added);
        return added;
    }

    /** Takes the amount from the network of the stack's owner when it holds that much; returns the amount taken. */
    public static int syphonFromNetwork(ItemStack stack, int amount) {
        String owner = getOwnerName(stack);
        int current = getCurrentEssence(owner);
        if (owner.isEmpty() || current < amount) return 0;
        networks.put(owner, current - amount);
        return amount;
    }
}
