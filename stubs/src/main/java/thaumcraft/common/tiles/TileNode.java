// Stand-in for Thaumcraft 4's aura node tile (in the airy block): the essentia it holds, saved under "Aspects".
package thaumcraft.common.tiles;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.IAspectContainer;

/**
 * Thaumcraft's node also keeps base aspects that it slowly recharges toward, plus a type and a
 * modifier, but this stub holds only the current aspects, so vis drawn from it never regenerates.
 */
public class TileNode extends TileEntity implements IAspectContainer {
    static {
        TileEntity.func_145826_a(TileNode.class, "TileNode");
    }

    private AspectList aspects = new AspectList();

    @Override
    public AspectList getAspects() {
        return aspects;
    }

    @Override
    public void setAspects(AspectList aspects) {
        this.aspects = aspects.copy();
    }

    @Override
    public boolean doesContainerAccept(Aspect aspect) {
        return true;
    }

    @Override
    public int addToContainer(Aspect aspect, int amount) {
        aspects.add(aspect, amount);
        return 0;
    }

    @Override
    public boolean takeFromContainer(Aspect aspect, int amount) {
        return aspects.reduce(aspect, amount);
    }

    @Override
    public boolean takeFromContainer(AspectList list) {
        if (!doesContainerContain(list)) return false;
        for (Aspect aspect : list.getAspects()) aspects.remove(aspect, list.getAmount(aspect));
        return true;
    }

    @Override
    public boolean doesContainerContainAmount(Aspect aspect, int amount) {
        return aspects.getAmount(aspect) >= amount;
    }

    @Override
    public boolean doesContainerContain(AspectList list) {
        for (Aspect aspect : list.getAspects()) if (aspects.getAmount(aspect) < list.getAmount(aspect)) return false;
        return true;
    }

    @Override
    public int containerContains(Aspect aspect) {
        return aspects.getAmount(aspect);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        aspects.readFromNBT(tag);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        aspects.writeToNBT(tag);
    }
}
