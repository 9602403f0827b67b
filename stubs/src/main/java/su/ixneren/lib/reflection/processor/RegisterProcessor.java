// Stand-in for metalib's RegisterProcessor: finds the annotated classes in the mod's package and registers
// them with Forge.
package su.ixneren.lib.reflection.processor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import net.minecraftforge.common.MinecraftForge;

import su.ixneren.lib.reflection.annotation.RegisterEvent;

public class RegisterProcessor {
    private final Class<?> modClass;

    public RegisterProcessor(Class<?> modClass) {
        this.modClass = modClass;
    }

    /** The classes of the mod's package that carry the annotation, in name order. */
    protected List<Class<?>> annotated(Class<?> annotation) {
        List<Class<?>> classes = new ArrayList<>();
        try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().acceptPackages(modClass.getPackage().getName()).scan()) {
            for (ClassInfo info : scan.getClassesWithAnnotation(annotation.getName())) classes.add(info.loadClass());
        }
        classes.sort((a, b) -> a.getName().compareTo(b.getName()));
        return classes;
    }

    /** True when the class is marked for the client only and this process is a server. */
    protected static boolean offSide(Class<?> cls) {
        SideOnly only = cls.getAnnotation(SideOnly.class);
        return only != null && only.value() != FMLCommonHandler.instance().getSide();
    }

    /** The class's static INSTANCE, or a new instance made with its no-argument constructor. */
    protected static Object instanceOf(Class<?> cls) {
        try {
            Field field = cls.getDeclaredField("INSTANCE");
            if (Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                return field.get(null);
            }
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        try {
            java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    public void registerEvents() {
        for (Class<?> cls : annotated(RegisterEvent.class)) {
            if (offSide(cls)) continue;
            RegisterEvent mark = cls.getAnnotation(RegisterEvent.class);
            Object handler = instanceOf(cls);
            if (mark.mc()) MinecraftForge.EVENT_BUS.register(handler);
            if (mark.fmlBus()) FMLCommonHandler.instance().bus().register(handler);
        }
    }
}
