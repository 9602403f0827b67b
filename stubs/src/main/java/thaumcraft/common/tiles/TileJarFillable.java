// Stand-in for Thaumcraft 4's essentia jar tile: holds up to maxAmount of one aspect and lets others draw from it.
package thaumcraft.common.tiles;

import net.minecraft.tileentity.TileEntity;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.IAspectSource;

/**
 * Thaumcraft's jar saves its aspect, amount and filter to NBT and marks its block for a client
 * update on change, but this stub does neither.
 */
public class TileJarFillable extends TileEntity implements IAspectSource {
    public Aspect aspect = null;
    public Aspect aspectFilter = null;
    public int amount = 0;
    public int maxAmount = 64;

    @Override
    public AspectList getAspects() {
        AspectList list = new AspectList();
        if (aspect != null && amount > 0) list.add(aspect, amount);
        return list;
    }

    @Override
    public void setAspects(AspectList aspects) {
    }

    @Override
    public boolean doesContainerAccept(Aspect tag) {
        return aspectFilter == null || tag == aspectFilter;
    }

    @Override
    public int addToContainer(Aspect tag, int am) {
        if (!doesContainerAccept(tag) || amount > 0 && tag != aspect) return am;
        int added = Math.min(am, maxAmount - amount);
        aspect = tag;
        amount += added;
        return am - added;
    }

    /** All or nothing; an emptied jar forgets its aspect. */
    @Override
    public boolean takeFromContainer(Aspect tag, int am) {
        if (!doesContainerContainAmount(tag, am)) return false;
        amount -= am;
        if (amount <= 0) {
            amount = 0;
            aspect = null;
        }
        return true;
    }

    @Override
    public boolean takeFromContainer(AspectList aspects) {
        return false;
    }

    @Override
    public boolean doesContainerContainAmount(Aspect tag, int am) {
        return tag == aspect && amount >= am;
    }

    @Override
    public boolean doesContainerContain(AspectList aspects) {
        for (Aspect tag : aspects.getAspects()) if (tag == aspect && amount > 0) return true;
        return false;
    }

    @Override
    public int containerContains(Aspect tag) {
        return tag == aspect ? amount : 0;
    }
}
