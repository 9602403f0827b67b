/*
 * Shows a greenhouse's state in the Waila tooltip when the player looks at the core or at one of
 * its nozzles. On the server, getNBTData finds the core and writes its mana, progress, boosts and
 * aspect amounts into the tag under the keys below. On the client, getWailaBody reads the same
 * keys back, adds one line for each value, then one line per aspect. The key names are the only
 * link between the two sides, so both must change together.
 */
package su.ixneren.ar1ls.tcaddon.client.waila.handlers;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouseNozzle;

import thaumcraft.api.aspects.Aspect;

/**
 * Waila for the greenhouse core and its nozzles: the server sends the core's mana, progress,
 * boosts and aspects, the client lists them.
 */
public class GreenHouseHandler implements IWailaDataProvider {

    /**
     * Mana and its cap travel as doubles; progress and the two boosts travel as ints. Each read in
     * getWailaBody uses the matching type.
     */
    private static final String TAG_MANA = "manaBuffer";
    private static final String TAG_MANA_CAP = "manaCap";
    private static final String TAG_PROGRESS = "progressValue";
    private static final String TAG_PROGRESS_MAX = "progressMaxValue";
    private static final String TAG_SPEED_BOOST = "speedBoost";
    private static final String TAG_EFFICIENCY_BOOST = "efficiencyBoost";
    private static final String TAG_ASPECTS = "Aspects";

    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        // Returns null, so this handler offers no stack of its own.
        return null;
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return currentTip;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        NBTTagCompound tag = accessor.getNBTData();
        // getNBTData writes nothing when it finds no core, for instance a nozzle whose primary
        // tile is null. A tag without the mana key therefore means there is nothing to show.
        if (tag == null || !tag.func_74764_b(TAG_MANA)) return currentTip;
        currentTip.add(String.format("%s %s / %s", StatCollector.func_74838_a("metathaumcraft.waila.greenhouse.mana"), Utils.compressNumber(tag.func_74769_h(TAG_MANA), ""), Utils.compressNumber(tag.func_74769_h(TAG_MANA_CAP), "")));
        currentTip.add(String.format("%s %s / %s", StatCollector.func_74838_a("metathaumcraft.waila.greenhouse.progress"), tag.func_74762_e(TAG_PROGRESS), tag.func_74762_e(TAG_PROGRESS_MAX)));
        currentTip.add(String.format("%s %s", StatCollector.func_74838_a("metathaumcraft.waila.greenhouse.speed"), tag.func_74762_e(TAG_SPEED_BOOST)));
        currentTip.add(String.format("%s %s", StatCollector.func_74838_a("metathaumcraft.waila.greenhouse.efficiency"), tag.func_74762_e(TAG_EFFICIENCY_BOOST)));
        // A new list is built on each call, filled only from what the server sent. Each entry
        // becomes one line: for example, an amount of 1500 shows as the aspect's name followed by
        // 1500 passed through compressNumber.
        FastAspectList aspects = new FastAspectList();
        aspects.readFromNBT(tag, TAG_ASPECTS);
        for (Object2DoubleMap.Entry<Aspect> entry : aspects.object2DoubleEntrySet()) {
            currentTip.add(String.format("%s: %s", entry.getKey().getName(), Utils.compressNumber(entry.getDoubleValue(), "")));
        }
        return currentTip;
    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return currentTip;
    }

    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity tile, NBTTagCompound tag, World world, int x, int y, int z) {
        // A nozzle defers to its primary tile, which can be null. Any other tile yields null.
        MetaTileAdvGreenHouse core = tile instanceof MetaTileAdvGreenHouseNozzle ? ((MetaTileAdvGreenHouseNozzle) tile).getPrimaryTile()
            : tile instanceof MetaTileAdvGreenHouse ? (MetaTileAdvGreenHouse) tile : null;
        // Returning the tag untouched leaves out the mana key, which the client takes as nothing
        // to show.
        if (core == null) return tag;
        tag.func_74780_a(TAG_MANA, core.getManaBuffer());
        tag.func_74780_a(TAG_MANA_CAP, core.getManaCap());
        tag.func_74768_a(TAG_PROGRESS, core.getProgressValue());
        tag.func_74768_a(TAG_PROGRESS_MAX, core.getProgressMaxValue());
        tag.func_74768_a(TAG_SPEED_BOOST, core.getSpeedBoost());
        tag.func_74768_a(TAG_EFFICIENCY_BOOST, core.getEfficiencyBoost());
        // The aspects go in last under one key, and the client reads them back into a new
        // FastAspectList.
        core.getAspectMap().writeToNBT(tag, TAG_ASPECTS);
        return tag;
    }
}
