// Stand-in for FML's lifecycle event base.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class FMLEvent {
    public Side getSide() {
        return FMLCommonHandler.instance().getSide();
    }
}
