/*
 * Pairs each of six Thaumcraft aspects with its tag string. valueOfTag turns a tag back into this
 * enum's index.
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import lombok.AllArgsConstructor;
import lombok.Getter;

import thaumcraft.api.aspects.Aspect;

@Getter
@AllArgsConstructor
public enum MetaAspectEnum {

    AIR(Aspect.AIR, Aspect.AIR.getTag()),
    TERRA(Aspect.EARTH, Aspect.EARTH.getTag()),
    IGNIS(Aspect.FIRE, Aspect.FIRE.getTag()),
    AQUA(Aspect.WATER, Aspect.WATER.getTag()),
    ORDO(Aspect.ORDER, Aspect.ORDER.getTag()),
    PERDITIO(Aspect.ENTROPY, Aspect.ENTROPY.getTag());

    private Aspect aspect;
    private String name;

    /**
     * Returns the declaration index, e.g. AQUA's tag gives 3; an unmatched or null name falls back
     * to 1, which is TERRA's index, so the two cases look the same to callers.
     */
    public static int valueOfTag(String name) {
        for (int i = 0; i < values().length; i++) {
            if (MetaAspectEnum.values()[i].getName().equals(name)) {
                return i;
            }
        }
        return 1;
    }
}
