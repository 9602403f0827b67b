/*
 * Fills the Waila tooltip for a quantum generator's core and its nozzles. getCore finds the core
 * from either tile. getWailaStack turns the core into a generator item stack that carries its
 * recipe name, and getWailaBody lists storage, generation and output. Nothing is sent from the
 * server: getNBTData returns the tag as given, so the body shows whatever the client-side core
 * holds.
 */
package su.ixneren.ar1ls.tcaddon.client.waila.handlers;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.common.block.quantumGenerator.MetaBlockQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGeneratorNozzle;
import su.ixneren.ar1ls.tcaddon.interfaces.multipart.IHaveRecipeName;

/**
 * Waila for the parts of a quantum generator: the generator of the part's recipe as the shown
 * stack, and its energy figures.
 */
public class QGenHandler implements IWailaDataProvider {

    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        MetaTileQuantumGenerator core = getCore(accessor.getTileEntity());
        // There is no stack to show when there is no core, such as a nozzle still without its
        // primary tile, or when the generator block was never registered.
        if (core == null || MetaBlockQuantumGenerator.instance == null) return null;
        ItemStack stack = new ItemStack(MetaBlockQuantumGenerator.instance);
        // The recipe name on the stack lets the generator's item renderer pick the same tier model
        // as the tile. Without a name, the stack carries no recipe tag.
        if (core.getRecipeMultipartName() != null) ItemNBTHelper.setString(stack, IHaveRecipeName.TAG_RECIPE_MULTIPART_NAME, core.getRecipeMultipartName());
        return stack;
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return currentTip;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        MetaTileQuantumGenerator core = getCore(accessor.getTileEntity());
        if (core == null) return currentTip;
        // Shows stored energy over maximum, both shortened by compressNumber. The next two lines
        // put their single number into the language string itself, so each of those strings needs
        // exactly one placeholder.
        currentTip.add(String.format("%s %s / %s", MetaLangEnum.GUI_Q_GEN_ENERGY_STORAGE_STRING.getString(), Utils.compressNumber(core.getStorage(), ""), Utils.compressNumber(core.getMaxStorage(), "")));
        currentTip.add(String.format(MetaLangEnum.GUI_Q_GEN_ENERGY_MAX_GENERATION_STRING.getString(), Utils.compressNumber(core.getGeneratingEnergy(), "")));
        currentTip.add(String.format(MetaLangEnum.GUI_Q_GEN_ENERGY_MAX_ENERGY_OUT_STRING.getString(), Utils.compressNumber(core.getEnergyOut(), "")));
        return currentTip;
    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return currentTip;
    }

    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity tile, NBTTagCompound tag, World world, int x, int y, int z) {
        return tag;
    }

    /**
     * The generator a part belongs to, or null while the nozzle has not found it.
     */
    private static MetaTileQuantumGenerator getCore(TileEntity tile) {
        // Any tile other than these two gives null, and each caller then returns early.
        if (tile instanceof MetaTileQuantumGenerator) return (MetaTileQuantumGenerator) tile;
        if (tile instanceof MetaTileQuantumGeneratorNozzle) return ((MetaTileQuantumGeneratorNozzle) tile).getPrimaryTile();
        return null;
    }
}
