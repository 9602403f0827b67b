// Stand-in for metalib's @MetaConfig: a config class kept in config/<dir>/<name>.json (name defaults to the
// class's simple name).
package su.ixneren.lib.api.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaConfig {
    String dir();

    String name() default "";
}
