// Stand-in for metalib's @RegisterBlockItem: a block registered under name with its own ItemBlock class.
package su.ixneren.lib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.item.ItemBlock;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterBlockItem {
    String name();

    Class<? extends ItemBlock> itemClassName();
}
