// Stand-in for metalib's @RegisterBlock: a block class that RegisterProcessor.registerAll() creates with its
// (String name) constructor and registers, with a plain ItemBlock, under name.
package su.ixneren.lib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterBlock {
    String name();
}
