// Stand-in for Thaumcraft 4's vis relay tile; the stand-in world has no vis network, so it holds nothing.
package thaumcraft.common.tiles;

import net.minecraft.tileentity.TileEntity;

public class TileVisRelay extends TileEntity {
}
