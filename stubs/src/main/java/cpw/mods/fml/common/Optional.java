// Stand-in for FML's @Optional: members and interfaces that FML strips when the named mod is absent. The stand-in
// strips nothing.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class Optional {
    /** An interface of the class that needs the mod. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    public @interface Interface {
        String iface();

        String modid();
    }

    /** A method that needs the mod. */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface Method {
        String modid();
    }
}
