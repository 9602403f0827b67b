// Stand-in for metalib's @RegisterEvent: marks an event handler class; mc = Forge bus, fmlBus = FML bus.
package su.ixneren.lib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterEvent {
    boolean mc() default true;

    boolean fmlBus() default true;
}
