// Stand-in for Botania's RecipePureDaisy: a block (or an ore dictionary name) the pure daisy turns into another
// block.
package vazkii.botania.api.recipe;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class RecipePureDaisy {
    private final Object input;
    private final Block output;
    private final int outputMeta;

    /** input is a Block or an ore dictionary name. */
    public RecipePureDaisy(Object input, Block output, int outputMeta) {
        this.input = input;
        this.output = output;
        this.outputMeta = outputMeta;
    }

    /** True when the stack is one of the ore dictionary entries under that name. */
    public boolean isOreDict(ItemStack stack, String entry) {
        for (ItemStack ore : OreDictionary.getOres(entry)) {
            if (ore.func_77973_b() == stack.func_77973_b()
                    && (ore.func_77960_j() == OreDictionary.WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j())) return true;
        }
        return false;
    }

    public Object getInput() {
        return input;
    }

    public Block getOutput() {
        return output;
    }

    public int getOutputMeta() {
        return outputMeta;
    }
}
