// Stand-in for Botania's BotaniaAPI: the subtile registry, the pure daisy recipe list and the internal handler.
package vazkii.botania.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import baubles.common.lib.PlayerHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

import vazkii.botania.api.internal.IInternalMethodHandler;
import vazkii.botania.api.recipe.RecipePureDaisy;
import vazkii.botania.api.subtile.SubTileEntity;
import vazkii.botania.api.subtile.signature.SubTileSignature;

public final class BotaniaAPI {
    public static List<RecipePureDaisy> pureDaisyRecipes = new ArrayList<>();
    public static final List<String> subtilesForCreativeMenu = new ArrayList<>();
    private static final Map<String, Class<? extends SubTileEntity>> subTiles = new LinkedHashMap<>();
    private static final Map<Class<? extends SubTileEntity>, SubTileSignature> subTileSignatures = new HashMap<>();

    public static IInternalMethodHandler internalHandler = new IInternalMethodHandler() {
        @Override
        public IInventory getBaublesInventory(EntityPlayer player) {
            return PlayerHandler.getPlayerBaubles(player);
        }

        @Override
        public void sendBaubleUpdatePacket(EntityPlayer player, int slot) {
            // Both sides of the stand-in read the same bauble inventory, so there is nothing to send.
        }
    };

    private BotaniaAPI() {
    }

    public static void registerSubTile(String key, Class<? extends SubTileEntity> subtileClass) {
        if (subTiles.containsKey(key)) throw new IllegalArgumentException("Subtile already registered: " + key);
        subTiles.put(key, subtileClass);
    }

    public static void registerSubTileSignature(Class<? extends SubTileEntity> subtileClass, SubTileSignature signature) {
        subTileSignatures.put(subtileClass, signature);
    }

    public static void addSubTileToCreativeMenu(String key) {
        subtilesForCreativeMenu.add(key);
    }

    public static Class<? extends SubTileEntity> getSubTileMapping(String key) {
        return subTiles.get(key);
    }
}
