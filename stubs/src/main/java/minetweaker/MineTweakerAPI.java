// Stand-in for MineTweaker 3's MineTweakerAPI: the ZenScript classes registered by mods.
package minetweaker;

import java.util.ArrayList;
import java.util.List;

public class MineTweakerAPI {
    public static final List<Class<?>> registeredClasses = new ArrayList<>();

    public static void registerClass(Class<?> annotatedClass) {
        registeredClasses.add(annotatedClass);
    }
}
