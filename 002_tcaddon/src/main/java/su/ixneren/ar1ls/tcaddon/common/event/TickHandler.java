package su.ixneren.ar1ls.tcaddon.common.event;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.ar1ls.tcaddon.interfaces.ae.IFuckAE;
import su.ixneren.lib.reflection.annotation.RegisterEvent;

@RegisterEvent(mc = false)
public class TickHandler {

    /**
     * A shared mutable static list. Callers modify it directly through the getter.
     */
    private static final List<IFuckAE> iFuckAES = new ArrayList<>();

    public static List<IFuckAE> getIFuckAES() {
        return iFuckAES;
    }

}
