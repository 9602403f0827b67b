/*
 * Registers two script methods that add greenhouse flowers, one fed by item fuels and one by
 * liquid fuels. Both follow the same path. Each script fuel is converted and paired with the one
 * burnTime into a Fuel. The list is bundled with the converted flower stack, mana generation and
 * adapter name into a FlowerObject. That object is passed to an undoable action that adds it to
 * RecipeManager.flowerObjects on apply and removes that same object on undo. The two methods
 * differ only in how a fuel is converted.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.greenHouse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;

import modtweaker2.helpers.InputHelper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower.FlowerObject;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower.Fuel;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.TweakerHelper;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.metathaumcraft.ZenGreenHouse")
public class ZenGreenHouse {

    @ZenMethod
    public static void addSolid(IItemStack flower, int manaGeneration, IItemStack[] fuelStacks, int burnTime, String adapterName) {
        // Every fuel gets the same burnTime: for example three fuel stacks with burnTime 200 yield
        // three Fuel entries of 200 each. An empty array yields an empty list, and the flower is
        // still registered.
        List<Fuel> fuelList = new ArrayList<>();
        Arrays.stream(fuelStacks).forEach(fuel -> {
            // Converted with TweakerHelper, so the Fuel holds an ItemStack.
            ItemStack fuelStack = TweakerHelper.toStack(fuel);
            fuelList.add(new Fuel(fuelStack, burnTime));
        });

        MineTweakerAPI.apply(new AddZenGreenHouse(new FlowerObject(TweakerHelper.toStack(flower), manaGeneration, fuelList, adapterName)));
    }

    @ZenMethod
    public static void addLiquid(IItemStack flower, int manaGeneration, ILiquidStack[] fuelStacks, int burnTime, String adapterName) {
        List<Fuel> fuelList = new ArrayList<>();
        Arrays.stream(fuelStacks).forEach(fuel -> {
            // Liquids go through ModTweaker's InputHelper to become FluidStacks, selecting Fuel's
            // FluidStack constructor.
            FluidStack fuelStack = InputHelper.toFluid(fuel);
            fuelList.add(new Fuel(fuelStack, burnTime));
        });
        MineTweakerAPI.apply(new AddZenGreenHouse(new FlowerObject(TweakerHelper.toStack(flower), manaGeneration, fuelList, adapterName)));
    }

    private static class AddZenGreenHouse implements IUndoableAction {

        /**
         * The FlowerObject apply adds and undo removes; keeping one instance makes the pair
         * symmetric.
         */
        private final FlowerObject flowerObject;

        public AddZenGreenHouse(FlowerObject recipe) {
            this.flowerObject = recipe;
        }

        @Override
        public void apply() {
            RecipeManager.flowerObjects.add(flowerObject);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            RecipeManager.flowerObjects.remove(flowerObject);
        }

        @Override
        public String describe() {
            return "Adding Zen GreenHouse Recipe: " + flowerObject.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing Zen GreenHouse Craft Recipe: " + flowerObject.toString();
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }
}
