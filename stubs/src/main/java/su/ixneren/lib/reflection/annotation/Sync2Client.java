// Stand-in for metalib's @Sync2Client: a tile field copied from the server tile to its client copy, as syncType says.
package su.ixneren.lib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import su.ixneren.lib.reflection.objects.SyncType;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Sync2Client {
    SyncType syncType();
}
