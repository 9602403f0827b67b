// Stand-in for Botania's SubTileGenerating: a flower that makes mana and hands it to the mana receiver it is
// linked to (the stand-in links to the nearest IManaReceiver tile within LINK_RANGE blocks).
package vazkii.botania.api.subtile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import vazkii.botania.api.mana.IManaReceiver;

public class SubTileGenerating extends SubTileEntity {
    public static final int LINK_RANGE = 6;
    private static final String TAG_MANA = "mana";

    public TileEntity linkedCollector;
    public int mana;

    /**
     * Looks for a collector (once a second) while it has none, makes passive mana while it can, then empties into
     * the collector.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if (linkedCollector != null && linkedCollector.func_145837_r()) linkedCollector = null;
        if (linkedCollector == null && ticksExisted % 20 == 1) linkedCollector = findCollector();
        if (canGeneratePassively() && ticksExisted % Math.max(1, getDelayBetweenPassiveGeneration()) == 0) addMana(getValueForPassiveGeneration());
        // Hands over all its mana whenever the receiver is not full, even beyond its room; Botania
        // passes only what the collector has space for.
        if (mana > 0 && linkedCollector instanceof IManaReceiver && !((IManaReceiver) linkedCollector).isFull()) {
            ((IManaReceiver) linkedCollector).recieveMana(mana);
            mana = 0;
        }
    }

    private TileEntity findCollector() {
        TileEntity best = null;
        double bestDistance = Double.MAX_VALUE;
        int x0 = supertile.field_145851_c, y0 = supertile.field_145848_d, z0 = supertile.field_145849_e;
        for (int x = x0 - LINK_RANGE; x <= x0 + LINK_RANGE; x++) {
            for (int y = y0 - LINK_RANGE; y <= y0 + LINK_RANGE; y++) {
                for (int z = z0 - LINK_RANGE; z <= z0 + LINK_RANGE; z++) {
                    TileEntity tile = supertile.func_145831_w().func_147438_o(x, y, z);
                    if (tile == null || tile == supertile || !(tile instanceof IManaReceiver)) continue;
                    double distance = tile.func_145835_a(x0 + 0.5, y0 + 0.5, z0 + 0.5);
                    if (distance < bestDistance) {
                        best = tile;
                        bestDistance = distance;
                    }
                }
            }
        }
        return best;
    }

    public void addMana(int amount) {
        mana = Math.min(getMaxMana(), mana + amount);
    }

    @Override
    public void writeToPacketNBT(NBTTagCompound cmp) {
        cmp.func_74768_a(TAG_MANA, mana);
    }

    @Override
    public void readFromPacketNBT(NBTTagCompound cmp) {
        mana = cmp.func_74762_e(TAG_MANA);
    }

    /** Extra ticks an item on the ground must wait before the flower may eat it; plain ground adds none. */
    public int getSlowdownFactor() {
        return 0;
    }

    public boolean canGeneratePassively() {
        return false;
    }

    public int getDelayBetweenPassiveGeneration() {
        return 20;
    }

    public int getValueForPassiveGeneration() {
        return 1;
    }

    public int getMaxMana() {
        return 20;
    }

    public boolean isPassiveFlower() {
        return false;
    }
}
