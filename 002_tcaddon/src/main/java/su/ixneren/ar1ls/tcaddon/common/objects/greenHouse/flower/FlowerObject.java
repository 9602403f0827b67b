/*
 * Describes a greenhouse flower recipe: the flower stack it matches, the mana it generates, the
 * fuels it accepts and an adapter looked up by name in MetaFlowerTypeEnum. It is built directly,
 * through of, or from an NBT compound that writeToNBT produced. Only the adapter's type name is
 * saved, and the adapter is resolved again on load. Fuels are stored as a list of compounds, each
 * written and read by Fuel itself, and haveRecipe compares a stack against the flower through
 * IItemStackEquals.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.Data;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating.Adapter;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating.MetaFlowerTypeEnum;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

@Data
public class FlowerObject implements IItemStackEquals {

    public static final String FLOWER_LIST_TAG = "Fuels";
    public static final String FLOWER_TAG = "Flower";
    public static final String ADAPTER_TAG = "Adapter";
    public static final String MANA_GENERATE_TAG = "manaGeneration";

    ItemStack flower;
    int manaGeneration;
    List<Fuel> fuels;
    Adapter adapter;
    String adapterType;

    public FlowerObject(ItemStack flower, int manaGeneration, List<Fuel> fuels, String adapterType) {
        this.flower = flower;
        this.fuels = fuels;
        this.adapterType = adapterType;
        // valueOf needs the exact enum constant name: an unknown name throws
        // IllegalArgumentException and null throws NullPointerException, so construction fails
        // rather than leaving adapter null.
        this.adapter = MetaFlowerTypeEnum.valueOf(adapterType).getAdapter();
        this.manaGeneration = manaGeneration;
    }

    public FlowerObject(NBTTagCompound cmp) {
        // Fuels are read first and replace the fuels field; the compound must hold a valid enum
        // name under ADAPTER_TAG, or the same valueOf exception is thrown.
        readFuelFromNBT(cmp);
        this.adapterType = cmp.func_74779_i(ADAPTER_TAG);
        this.adapter = MetaFlowerTypeEnum.valueOf(adapterType).getAdapter();
        this.manaGeneration = cmp.func_74762_e(MANA_GENERATE_TAG);
        this.flower = ItemStack.func_77949_a(cmp.func_74775_l(FLOWER_TAG));
    }

    public void writeToNBT(NBTTagCompound cmp) {
        writeFuelToNBT(cmp);
        cmp.func_74778_a(ADAPTER_TAG, adapterType);
        cmp.func_74768_a(MANA_GENERATE_TAG, manaGeneration);
        // flower must be non-null here, and so must fuels, because writeFuelToNBT iterates it.
        cmp.func_74782_a(FLOWER_TAG, flower.func_77955_b(new NBTTagCompound()));
    }

    public void readFuelFromNBT(NBTTagCompound cmp) {
        NBTTagList tagList = cmp.func_150295_c(FLOWER_LIST_TAG, 10);

        // Builds a new mutable ArrayList with one Fuel per list entry, in list order, discarding
        // any previous fuels.
        this.fuels = IntStream.range(0, tagList.func_74745_c())
            .mapToObj(index -> new Fuel(tagList.func_150305_b(index)))
            .collect(Collectors.toCollection(Lists::newArrayList));
    }

    private void writeFuelToNBT(NBTTagCompound cmp) {
        NBTTagList fuelList = new NBTTagList();

        this.fuels.forEach(fuel -> {
            NBTTagCompound fuelCmp = new NBTTagCompound();
            fuel.writeFromNBT(fuelCmp);
            fuelList.func_74742_a(fuelCmp);
        });
        cmp.func_74782_a(FLOWER_LIST_TAG, fuelList);
    }

    public boolean haveRecipe(ItemStack itemStack) {
        return itemStackEqual(itemStack, this.flower);
    }

    /**
     * Unlike the public constructor, this takes the adapter as given instead of resolving it from
     * adapterType.
     */
    private FlowerObject(
        ItemStack flower,
        int manaGeneration,
        List<Fuel> fuels,
        Adapter adapter,
        String adapterType
    ) {
        this.flower = flower;
        this.manaGeneration = manaGeneration;
        this.fuels = fuels;
        this.adapter = adapter;
        this.adapterType = adapterType;
    }

    public static FlowerObject of(
        ItemStack flower,
        int manaGeneration,
        List<Fuel> fuels,
        Adapter adapter,
        String adapterType
    ) {
        return new FlowerObject(
            flower,
            manaGeneration,
            fuels,
            adapter,
            adapterType
        );
    }
}
