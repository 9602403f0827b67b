/*
 * Hooks the mod's recipe viewers into NotEnoughItems. loadConfig registers the magic transformer
 * and decryptor handlers for both recipe and usage lookups. The static init registers, for each
 * handler id, a tab description and the block item that serves as its catalyst. The NEI-facing
 * methods carry Optional annotations, so they are stripped when that mod is absent.
 */
package su.ixneren.ar1ls.tcaddon.client.nei;

import codechicken.nei.NEIServerUtils;
import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;
import codechicken.nei.recipe.CatalystInfo;
import codechicken.nei.recipe.GuiRecipeTab;
import codechicken.nei.recipe.HandlerInfo;
import codechicken.nei.recipe.RecipeCatalysts;

import cpw.mods.fml.common.Optional;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.client.nei.recipeHandler.MetaDecryptorRecipeHandler;
import su.ixneren.ar1ls.tcaddon.client.nei.recipeHandler.MetaMagicTransformerRecipeHandler;
import su.ixneren.ar1ls.tcaddon.client.nei.recipeHandler.MetaTemplateRecipeHandler;

@Optional.Interface(iface = "codechicken.nei.api.API", modid = "NotEnoughItems")
public class NEIConfig implements IConfigureNEI {

    @Optional.Method(modid = "NotEnoughItems")
    @Override
    public void loadConfig() {
        List<MetaTemplateRecipeHandler> registerApi = new ArrayList<>();

        registerApi.add(new MetaMagicTransformerRecipeHandler());
        registerApi.add(new MetaDecryptorRecipeHandler());

        registerApi(registerApi);
    }

    private void registerApi(List<MetaTemplateRecipeHandler> registerApi) {


        for (MetaTemplateRecipeHandler handler : registerApi) {
            // One handler instance answers both "what makes this item" and "what is this item used
            // in".
            API.registerRecipeHandler(handler);
            API.registerUsageHandler(handler);
        }
    }

    @Optional.Method(modid = "NotEnoughItems")
    @Override
    public String getName() {
        return "MetaThaumcraft";
    }

    @Optional.Method(modid = "NotEnoughItems")
    @Override
    public String getVersion() {
        return "1.0.0";
    }

    public static void init() {
        // Each handler id is the key for both its tab info and its catalysts, so the two calls in
        // a pair must use the same string; items are named as modid:name.
        pushHandlerInfo("metablockmagictransformer", "metathaumcraft:metaBlockMagicTransformer",100);
        pushCatalystInfo("metablockmagictransformer", "metathaumcraft:metaBlockMagicTransformer");
        pushHandlerInfo("metablockdecryptor", "metathaumcraft:metaBlockDecryptor",100);
        pushCatalystInfo("metablockdecryptor", "metathaumcraft:metaBlockDecryptor");
    }

    private static void pushHandlerInfo(String handlerName, String name, int dop_height) {
        HandlerInfo info = new HandlerInfo(handlerName, "MetaThaumcraft", "metathaumcraft", true, null);
        // Height grows past the default by dop_height, which is 100 extra pixels for both handlers
        // here; width stays at the default, and at most 2 recipes share a page.
        info.setHandlerDimensions(HandlerInfo.DEFAULT_HEIGHT + dop_height, HandlerInfo.DEFAULT_WIDTH, 2);
        info.setItem(name, null);
        // Stored under the handler id in the map that GuiRecipeTab reads tab info from.
        GuiRecipeTab.handlerAdderFromIMC.put(handlerName, info);
    }

    private static void pushCatalystInfo(String uniqueName, String item) {
        // Resolves the modid:name string to a stack with no NBT, which is then registered as the
        // handler's catalyst.
        ItemStack catalystStack = NEIServerUtils.getModdedItem(item, null);
        RecipeCatalysts.addRecipeCatalyst(uniqueName, new CatalystInfo(catalystStack, 0));
    }

    private static void pushCatalystsInfo(String uniqueName, Block block) {
        List<ItemStack> catalystStacks = new ArrayList<>();
        block.func_149666_a(null, null, catalystStacks);

        for (ItemStack catalystStack: catalystStacks)
            RecipeCatalysts.addRecipeCatalyst(uniqueName, new CatalystInfo(catalystStack, 0));
    }
}
