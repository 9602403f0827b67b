// Stand-in for Forge's OreDictionary: item stacks registered under shared names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final Map<String, ArrayList<ItemStack>> ores = new HashMap<>();

    public static ArrayList<ItemStack> getOres(String name) {
        return ores.computeIfAbsent(name, n -> new ArrayList<>());
    }
}
