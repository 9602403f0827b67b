/*
 * An ME-connected action host and proxy holder; narrows getProxy to AENetworkProxy and supplies
 * the action source.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.ae;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;

public interface ITileMEConnect extends IActionHost, IGridProxyable, IFuckAE {

    @Override
    AENetworkProxy getProxy();

    BaseActionSource getSource();
}
