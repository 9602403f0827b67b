// Stand-in for metalib's @RegisterGeoItemBlock: a block registered under name with GeckoLib's GeoItemBlock as
// its item.
package su.ixneren.lib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterGeoItemBlock {
    String name();
}
