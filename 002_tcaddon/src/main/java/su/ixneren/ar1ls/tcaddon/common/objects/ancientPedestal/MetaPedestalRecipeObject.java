/*
 * Holds one pedestal recipe: an input item stack, a test time, two sphere color strings, a radius
 * and an array of mob entries, each pairing a name with a count. Lombok hides both constructors,
 * so instances come only from the static of factories, and it adds accessors, equals, hashCode and
 * toString.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.ancientPedestal;

import java.util.Arrays;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

@Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor(access = AccessLevel.PRIVATE)
public class MetaPedestalRecipeObject implements IItemStackEquals {
    ItemStack itemStack;

    /**
     * Passes the stored stack first and the input second to the interface's itemStackEqualWithSize
     * and returns its result.
     */
    public boolean haveRecipe(ItemStack itemStackInput) {
        return itemStackEqualWithSize(itemStack, itemStackInput);
    }

    int testTime;

    String sphereOneColor;

    String sphereTwoColor;

    int radius;

    Mob[] mobList;

    public static MetaPedestalRecipeObject of(
        ItemStack itemStack,
        int testTime,
        String sphereOneColor,
        String sphereTwoColor,
        int radius,
        Mob[] mobList
    ) {
        // The argument order must match the field declaration order, because Lombok builds the
        // private constructor in that order.
        return new MetaPedestalRecipeObject(itemStack, testTime, sphereOneColor, sphereTwoColor, radius, mobList);
    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    public static class Mob {

        String mobName;

        int mobCount;

        public static Mob of(
            String mobName,
            int mobCount
        ) {
            return new Mob(mobName, mobCount);
        }
    }
}
