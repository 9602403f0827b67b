/*
 * Pairs an item display name with a dimension string; instances come only from of because the
 * constructor is private, and Lombok's @Data adds accessors, setters, equals, hashCode and
 * toString.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.dimensionConqueror;

import lombok.Data;

@Data
public class MetaDimensionConquerorItemObject {

    String itemDisplayName;
    String dimension;

    private MetaDimensionConquerorItemObject(
        String itemDisplayName,
        String dimension
    ) {
        this.itemDisplayName = itemDisplayName;
        this.dimension = dimension;
    }

    public static MetaDimensionConquerorItemObject of(
        String itemDisplayName,
        String dimension
    ) {
        return new MetaDimensionConquerorItemObject(
            itemDisplayName,
            dimension
        );
    }
}
