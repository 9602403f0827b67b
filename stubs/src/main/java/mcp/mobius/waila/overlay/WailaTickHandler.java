// Stand-in for Waila's WailaTickHandler: builds the tooltip of the block a player looks at. The server's NBT
// providers fill a tag from the server tile; on the client the stack providers give the shown stack, then the
// head, body and tail providers add their lines. Nothing is drawn.
package mcp.mobius.waila.overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.impl.ConfigHandler;
import mcp.mobius.waila.api.impl.DataAccessorCommon;
import mcp.mobius.waila.api.impl.ModuleRegistrar;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class WailaTickHandler {
    public static List<String> tooltip(EntityPlayerMP serverPlayer, EntityPlayer clientPlayer, int x, int y, int z) {
        ModuleRegistrar registrar = ModuleRegistrar.instance();
        ConfigHandler config = ConfigHandler.instance();
        World serverWorld = serverPlayer.field_70170_p;
        TileEntity serverTile = serverWorld.func_147438_o(x, y, z);
        NBTTagCompound tag = new NBTTagCompound();
        for (IWailaDataProvider provider : providers(registrar.nbtProviders, serverWorld.func_147439_a(x, y, z), serverTile)) {
            tag = provider.getNBTData(serverPlayer, serverTile, tag, serverWorld, x, y, z);
        }

        World world = clientPlayer.field_70170_p;
        DataAccessorCommon accessor = new DataAccessorCommon(world, clientPlayer, x, y, z, tag);
        Block block = accessor.getBlock();
        TileEntity tile = accessor.getTileEntity();
        ItemStack stack = null;
        for (IWailaDataProvider provider : providers(registrar.stackProviders, block, tile)) {
            stack = provider.getWailaStack(accessor, config);
            if (stack != null) break;
        }
        if (stack == null) stack = new ItemStack(block, 1, block.func_149643_k(world, x, y, z));

        List<String> tip = new ArrayList<>();
        for (IWailaDataProvider provider : providers(registrar.headProviders, block, tile)) tip = provider.getWailaHead(stack, tip, accessor, config);
        for (IWailaDataProvider provider : providers(registrar.bodyProviders, block, tile)) tip = provider.getWailaBody(stack, tip, accessor, config);
        for (IWailaDataProvider provider : providers(registrar.tailProviders, block, tile)) tip = provider.getWailaTail(stack, tip, accessor, config);
        return tip;
    }

    /** The providers registered for the block's class and then those for the tile's. */
    private static List<IWailaDataProvider> providers(Map<Class<?>, List<IWailaDataProvider>> kind, Block block, TileEntity tile) {
        List<IWailaDataProvider> found = ModuleRegistrar.providersFor(kind, block);
        found.addAll(ModuleRegistrar.providersFor(kind, tile));
        return found;
    }
}
