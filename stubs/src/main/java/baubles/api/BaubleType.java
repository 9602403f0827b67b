// Stand-in for Baubles' baubles.api.BaubleType: the kind of bauble slot an item goes in.
package baubles.api;

public enum BaubleType {
    /**
     * Only RING; Baubles also has AMULET and BELT.
     */
    RING
}
