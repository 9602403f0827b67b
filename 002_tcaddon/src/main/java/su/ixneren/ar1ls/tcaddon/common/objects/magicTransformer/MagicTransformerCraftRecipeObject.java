/*
 * Describes one magic transformer recipe: the input stacks, the mana, blood and aspect amounts it
 * needs, and its output and craft time. matches checks the offered resources first and calls
 * haveRecipe last to pair the offered items with the inputs. essentiaHeldIn checks stored essentia
 * against the aspect amounts.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Data;
import lombok.RequiredArgsConstructor;
import lombok.experimental.Accessors;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

@Data
@Accessors( chain = true )
@RequiredArgsConstructor( staticName = "of" )
public class MagicTransformerCraftRecipeObject implements IItemStackEquals {
    private final ItemStack[] inputItems;
    private final int manaAmount;

    private final List<Aspects> aspectsList;

    private final int bloodAmount;

    private final ItemStack outputItem;
    private final int craftTime;

    public boolean haveRecipe (ItemStack[] items) {
        // There is one flag per recipe input, and each offered item marks at most the first
        // unmatched equal input. So inputs [A, A] with items [A, B, A] need both A items: the
        // second one skips slot 0 and marks slot 1. Extra items are ignored.
        boolean[] matches = new boolean[inputItems.length];
        Arrays.fill(matches, false);

        for (ItemStack item : items) {
            if (item == null || item.func_77973_b() == null) {
                continue;
            }

            for (int i = 0; i < inputItems.length; i++) {
                if (inputItems[i] == null || inputItems[i].func_77973_b() == null) {
                    continue;
                }

                if (itemStackEqualWithSize(item, inputItems[i])) {
                    if (!matches[i]) {
                        matches[i] = true;
                        break;
                    }
                }
            }
        }

        for (boolean match : matches) {
            if (!match) {
                return false;
            }
        }

        return true;
    }

    public boolean matches (ItemStack[] items, int mana, int bloodAmount, List<Aspects> thaumAspects) {
        {
            // Zero mana, zero blood or an empty aspect list is rejected before any comparison.
            if (items == null || mana == 0 || bloodAmount == 0 || thaumAspects.size() == 0) {
                return false;
            }

            if (mana < this.manaAmount || bloodAmount < this.bloodAmount) {
                return false;
            }

            {
                // Set equality uses the Lombok-generated equals on tag and amount, so order and
                // duplicates are ignored, but each amount must equal the recipe's exactly.
                Set<Aspects> set1 = new HashSet<>(thaumAspects);
                Set<Aspects> set2 = new HashSet<>(aspectsList);
                if (!set1.equals(set2)) return false;
            }

            return haveRecipe(items);
        }
    }

    /**
     * True when the stored essentia holds every aspect of the recipe in at least its amount;
     * more, or other aspects besides, do not hold the craft.
     */
    public boolean essentiaHeldIn(AspectList stored) {
        // allMatch on an empty aspect list is true, so a recipe without aspects passes whatever is
        // stored.
        return aspectsList.stream().allMatch(need -> stored.getAmount(Aspect.getAspect(need.getAspectTag())) >= need.getAmount());
    }

    @Data
    @Accessors( chain = true )
    @RequiredArgsConstructor( staticName = "of" )
    public static class Aspects {
        private final String aspectTag;
        private final int amount;
    }
}
