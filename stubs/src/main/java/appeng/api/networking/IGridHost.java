// Stand-in for AE2's IGridHost: a tile that has grid nodes, and joins the cables beside it.
package appeng.api.networking;

import appeng.api.util.AECableType;

import net.minecraftforge.common.util.ForgeDirection;

public interface IGridHost {
    IGridNode getGridNode(ForgeDirection dir);

    AECableType getCableConnectionType(ForgeDirection dir);

    void securityBreak();
}
