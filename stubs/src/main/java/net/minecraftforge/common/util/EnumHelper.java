// Stand-in for Forge's EnumHelper: makes new constants of the game's material enums at run time, through the
// enum's own constructor (as the game's materials are made).
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

public class EnumHelper {
    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
        return addEnum(Item.ToolMaterial.class, name, harvestLevel, maxUses, efficiency, damage, enchantability);
    }

    public static ItemArmor.ArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability) {
        return addEnum(ItemArmor.ArmorMaterial.class, name, durability, reductionAmounts, enchantability);
    }

    /** A new constant of the enum, made by the constructor whose parameters (after name and ordinal) take args. */
    private static <T extends Enum<T>> T addEnum(Class<T> cls, String name, Object... args) {
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length != args.length + 2 || types[0] != String.class || types[1] != int.class) continue;
            boolean fits = true;
            for (int i = 0; i < args.length; i++) fits &= wrap(types[i + 2]).isInstance(args[i]);
            if (!fits) continue;
            Object[] all = new Object[types.length];
            all[0] = name;
            all[1] = cls.getEnumConstants().length;
            System.arraycopy(args, 0, all, 2, args.length);
            try {
                return cls.cast(MethodHandles.privateLookupIn(cls, MethodHandles.lookup()).unreflectConstructor(c).invokeWithArguments(all));
            } catch (Throwable e) {
                throw new IllegalStateException("Cannot add " + name + " to " + cls.getName(), e);
            }
        }
        throw new IllegalArgumentException("No constructor of " + cls.getName() + " takes the values of " + name);
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == boolean.class) return Boolean.class;
        return type == long.class ? Long.class : type;
    }
}
