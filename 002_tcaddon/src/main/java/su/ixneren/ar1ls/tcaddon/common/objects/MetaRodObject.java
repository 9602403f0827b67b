/*
 * Value holder for a rod variant's model, icon, tag, capacity, glow flag and craft cost. Lombok's
 * @Data makes getters for all six fields, setters for just the three non-final ones, and
 * value-based equals, hashCode and toString. Instances come only from of().
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import lombok.Data;

@Data
public class MetaRodObject {

    private final String modelName;
    private final String textureIconName;
    private final String tag;

    private int capacity;
    private boolean glowing;
    private int craftCost;

    private MetaRodObject(String modelName, String textureIconName, String tag, int capacity, boolean glowing, int craftCost) {
        this.modelName = modelName;
        this.textureIconName = textureIconName;
        this.tag = tag;
        this.capacity = capacity;
        this.glowing = glowing;
        this.craftCost = craftCost;
    }

    public static MetaRodObject of(String modelName, String textureIconName, String tag, int capacity, boolean glowing, int craftCost) {
        return new MetaRodObject(modelName,textureIconName,tag,capacity,glowing,craftCost);
    }
}
