/*
 * Starts an AE network proxy once. onReady is called only if it has not run yet, the tile's
 * func_145837_r check is false, and a proxy exists.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.ae;

import appeng.me.helpers.AENetworkProxy;

import net.minecraft.tileentity.TileEntity;

public interface IFuckAE {

    boolean getAEFuckInit();

    void setAEFuckInit(boolean value);

    AENetworkProxy getProxy();

    default void loadAEFuck() {
        if (!this.getAEFuckInit() && !((TileEntity) this).func_145837_r() && this.getProxy() != null) {
            this.getProxy().onReady();
            this.setAEFuckInit(true);
        }
    }
}
