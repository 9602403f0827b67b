// Stand-in for metalib's @RegisterInstance: a static field of a registered class, given the registered object.
package su.ixneren.lib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RegisterInstance {
}
