// Stand-in for metalib's @RegisterGeckoItemRender: the item renderer registered on the client for the item of
// the marked block (or the marked item).
package su.ixneren.lib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.client.IItemRenderer;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterGeckoItemRender {
    Class<? extends IItemRenderer> renderClass();
}
