// Stand-in for Thaumcraft 4's essentia jar tile (thaumcraft.common.tiles.TileJarFillable): one aspect and its amount.
package thaumcraft.common.tiles;

import net.minecraft.tileentity.TileEntity;

import thaumcraft.api.aspects.Aspect;

public class TileJarFillable extends TileEntity {
    public Aspect aspect;
    public int amount;

    /** Takes the amount of the aspect when the jar holds that much; an emptied jar holds no aspect. */
    public boolean takeFromContainer(Aspect tag, int amount) {
        if (tag == null || tag != aspect || this.amount < amount) return false;
        this.amount -= amount;
        if (this.amount <= 0) {
            this.amount = 0;
            aspect = null;
        }
        return true;
    }
}
