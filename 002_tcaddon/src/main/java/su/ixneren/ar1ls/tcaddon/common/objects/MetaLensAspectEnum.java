/*
 * Links each lens choice to a Thaumcraft aspect and that aspect's tag, with one added BALANCED
 * aspect. valueOfTag turns a stored tag back into a position in values(). An unknown or null tag
 * falls back to 1, TERRA's ordinal, not an error value.
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import su.ixneren.ar1ls.tcaddon.common.metaAspect.RegisterMetaAspect;

import thaumcraft.api.aspects.Aspect;

public enum MetaLensAspectEnum {
    AIR(Aspect.AIR,Aspect.AIR.getTag()),
    TERRA(Aspect.EARTH,Aspect.EARTH.getTag()),
    IGNIS(Aspect.FIRE,Aspect.FIRE.getTag()),
    AQUA(Aspect.WATER,Aspect.WATER.getTag()),
    ORDO(Aspect.ORDER,Aspect.ORDER.getTag()),
    PERDITIO(Aspect.ENTROPY,Aspect.ENTROPY.getTag()),
    BALANCED(RegisterMetaAspect.BALANCED,RegisterMetaAspect.BALANCED.getTag()),
    ;


    private Aspect aspect;
    private String name;

    public Aspect getAspect() {
        return aspect;
    }

    /**
     * Enum constants are shared by the whole program, so this setter, like setName, changes the
     * value seen by every caller.
     */
    public void setAspect(Aspect aspect) {
        this.aspect = aspect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    MetaLensAspectEnum(Aspect aspect, String name) {
        this.aspect = aspect;
        this.name = name;
    }

    /**
     * Scans the constants in declaration order and returns the index of the first whose name
     * equals the tag. For example, the tag of Aspect.FIRE gives 2.
     */
    public static int valueOfTag(String tag) {
        for(int i = 0; i < values().length;i++) {
            if (values()[i].getName().equals(tag))
                return i;
        }

        // A tag that matches nothing yields 1, so an unknown tag silently selects TERRA.
        return 1;
    }

}
