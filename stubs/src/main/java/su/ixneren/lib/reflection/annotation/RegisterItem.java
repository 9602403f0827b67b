// Stand-in for metalib's @RegisterItem: an item class that RegisterProcessor.registerAll() creates with its
// (String name) constructor and registers under name.
package su.ixneren.lib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterItem {
    String name();
}
