// Stand-in for metalib's RegisterProcessor: finds the annotated classes in the mod's package (one ClassGraph scan,
// kept open) and registers them with Forge. Prints nothing.
package su.ixneren.lib.reflection.processor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import minetweaker.MineTweakerAPI;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

import software.bernie.geckolib3.item.GeoItemBlock;

import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterBlockItem;
import su.ixneren.lib.reflection.annotation.RegisterEvent;
import su.ixneren.lib.reflection.annotation.RegisterGeckoItemRender;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterGeoItemBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

public class RegisterProcessor {
    private final Class<?> modClass;
    private ScanResult scanResult;

    public RegisterProcessor(Class<?> modClass) {
        this.modClass = modClass;
    }

    /** The classes of the mod's package that carry the annotation, in name order. */
    protected List<Class<?>> annotated(Class<?> annotation) {
        List<Class<?>> classes = new ArrayList<>();
        for (ClassInfo info : getScanResult().getClassesWithAnnotation(annotation.getName())) classes.add(info.loadClass());
        classes.sort((a, b) -> a.getName().compareTo(b.getName()));
        return classes;
    }

    /** The scan of the mod's package, made on first use and shared by every caller. */
    public ScanResult getScanResult() {
        if (scanResult == null) scanResult = new ClassGraph().enableClassInfo().enableAnnotationInfo().acceptPackages(modClass.getPackage().getName()).scan();
        return scanResult;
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
        return create(cls, null);
    }

    public void registerEvents() {
        for (Class<?> cls : marked(RegisterEvent.class)) {
            RegisterEvent mark = cls.getAnnotation(RegisterEvent.class);
            Object handler = instanceOf(cls);
            if (mark.mc()) MinecraftForge.EVENT_BUS.register(handler);
            if (mark.fmlBus()) FMLCommonHandler.instance().bus().register(handler);
        }
    }

    /**
     * Creates each marked item and block with its (String name) constructor and registers it under the name
     * (blocks with a plain ItemBlock, their @RegisterBlockItem class or a GeoItemBlock), registers the marked tile
     * entity classes, gives each @RegisterInstance field of a created class the registered object, registers the
     * ZenScript classes with MineTweaker, and on the client binds the tile renderers, then the item renderers.
     */
    @SuppressWarnings("unchecked")
    public void registerAll() {
        Map<Class<?>, Object> registered = new LinkedHashMap<>();
        for (Class<?> cls : marked(RegisterItem.class)) {
            String name = cls.getAnnotation(RegisterItem.class).name();
            registered.put(cls, GameRegistry.registerItem((Item) create(cls, name), name));
        }
        for (Class<?> cls : marked(RegisterBlock.class)) {
            String name = cls.getAnnotation(RegisterBlock.class).name();
            registered.put(cls, GameRegistry.registerBlock((Block) create(cls, name), name));
        }
        for (Class<?> cls : marked(RegisterBlockItem.class)) {
            RegisterBlockItem mark = cls.getAnnotation(RegisterBlockItem.class);
            registered.put(cls, GameRegistry.registerBlock((Block) create(cls, mark.name()), mark.itemClassName(), mark.name()));
        }
        for (Class<?> cls : marked(RegisterGeoItemBlock.class)) {
            String name = cls.getAnnotation(RegisterGeoItemBlock.class).name();
            registered.put(cls, GameRegistry.registerBlock((Block) create(cls, name), GeoItemBlock.class, name));
        }
        for (Class<?> cls : marked(RegisterTile.class)) {
            GameRegistry.registerTileEntity((Class<? extends TileEntity>) cls, cls.getAnnotation(RegisterTile.class).name());
        }
        registered.forEach(RegisterProcessor::fillInstances);
        for (Class<?> cls : marked(RegisterZenScript.class)) MineTweakerAPI.registerClass(cls);
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) return;
        for (Class<?> cls : marked(RegisterGeckoTileRender.class)) {
            ClientRegistry.bindTileEntitySpecialRenderer((Class<? extends TileEntity>) cls, create(cls.getAnnotation(RegisterGeckoTileRender.class).renderClass(), null));
        }
        for (Class<?> cls : marked(RegisterGeckoItemRender.class)) {
            Object object = registered.get(cls);
            Item item = object instanceof Block ? Item.func_150898_a((Block) object) : (Item) object;
            if (item == null) throw new IllegalStateException(cls.getName() + " has an item renderer but no registered item");
            MinecraftForgeClient.registerItemRenderer(item, create(cls.getAnnotation(RegisterGeckoItemRender.class).renderClass(), null));
        }
    }

    /** The server half of the library: starts the @Sync2Client sender (SyncProcessor) on the FML bus. */
    public void registerServer() {
        FMLCommonHandler.instance().bus().register(SyncProcessor.INSTANCE);
    }

    /** The marked classes that belong to this side. */
    private List<Class<?>> marked(Class<?> annotation) {
        List<Class<?>> classes = annotated(annotation);
        classes.removeIf(RegisterProcessor::offSide);
        return classes;
    }

    /** A new instance made with the (String name) constructor, or the no-argument one when name is null or there is none. */
    static <T> T create(Class<T> cls, String name) {
        try {
            Constructor<T> constructor;
            Object[] args = {name};
            try {
                if (name == null) throw new NoSuchMethodException();
                constructor = cls.getDeclaredConstructor(String.class);
            } catch (NoSuchMethodException e) {
                constructor = cls.getDeclaredConstructor();
                args = new Object[0];
            }
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    /** Gives the object to the class's static @RegisterInstance fields that can hold it. */
    private static void fillInstances(Class<?> cls, Object object) {
        for (Field field : cls.getDeclaredFields()) {
            if (!field.isAnnotationPresent(RegisterInstance.class) || !Modifier.isStatic(field.getModifiers()) || !field.getType().isInstance(object)) continue;
            try {
                field.setAccessible(true);
                field.set(null, object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
