/*
 * Lombok value object for a cap, built through of with all five fields; only craftCost has a
 * setter.
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(staticName = "of")
@SuppressWarnings("unused")
public class MetaCapObject {
    private final String modelName;
    private final String textureIconName;
    private final String tag;
    private final float discount;
    private int craftCost;

}
