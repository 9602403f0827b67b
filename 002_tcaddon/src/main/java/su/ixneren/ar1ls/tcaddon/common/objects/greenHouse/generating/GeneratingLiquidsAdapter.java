package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating;

/**
 * Adds nothing to Adapter, so its onUpdate is the base no-op.
 */
public class GeneratingLiquidsAdapter extends Adapter {
}
