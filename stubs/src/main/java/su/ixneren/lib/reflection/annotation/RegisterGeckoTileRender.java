// Stand-in for metalib's @RegisterGeckoTileRender: the renderer (any TESR) bound on the client to the marked
// tile class.
package su.ixneren.lib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterGeckoTileRender {
    Class<? extends TileEntitySpecialRenderer> renderClass();
}
