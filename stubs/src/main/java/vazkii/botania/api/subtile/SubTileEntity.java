// Stand-in for Botania's SubTileEntity: the behaviour of a special flower, run by the flower's tile (supertile).
package vazkii.botania.api.subtile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;

import vazkii.botania.api.lexicon.LexiconEntry;

public class SubTileEntity {
    public TileEntity supertile;
    public int ticksExisted;

    public void setSupertile(TileEntity supertile) {
        this.supertile = supertile;
    }

    /** Called every tick by the supertile. */
    public void onUpdate() {
        ticksExisted++;
    }

    /** The flower's state, saved with the tile and sent to the client with it. */
    public void writeToPacketNBT(NBTTagCompound cmp) {
    }

    public void readFromPacketNBT(NBTTagCompound cmp) {
    }

    /** Sends the tile (and this flower's packet NBT) to the client. */
    public void sync() {
        supertile.func_145831_w().func_147471_g(supertile.field_145851_c, supertile.field_145848_d, supertile.field_145849_e);
    }

    public ChunkCoordinates toChunkCoordinates() {
        return new ChunkCoordinates(supertile.field_145851_c, supertile.field_145848_d, supertile.field_145849_e);
    }

    public int getColor() {
        return 0;
    }

    public RadiusDescriptor getRadius() {
        return null;
    }

    public LexiconEntry getEntry() {
        return null;
    }
}
