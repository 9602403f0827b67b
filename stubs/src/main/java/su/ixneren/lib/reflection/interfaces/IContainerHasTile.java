// Stand-in for metalib's IContainerHasTile: a container showing one tile entity.
package su.ixneren.lib.reflection.interfaces;

import net.minecraft.tileentity.TileEntity;

public interface IContainerHasTile {
    <T extends TileEntity> T getContainerTile();
}
