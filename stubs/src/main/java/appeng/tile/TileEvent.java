// Stand-in for AE2's TileEvent: marks a method of an AE tile that AE calls for an event of the tile.
package appeng.tile;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import appeng.tile.events.TileEventType;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TileEvent {
    TileEventType value();
}
