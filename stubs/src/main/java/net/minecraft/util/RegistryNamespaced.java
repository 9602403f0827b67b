// Stand-in for Minecraft 1.7.10's net.minecraft.util.RegistryNamespaced: objects by "modid:name" and by id.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new HashMap<>();
    private final Map<Object, String> names = new IdentityHashMap<>();
    private final Map<Object, Integer> ids = new IdentityHashMap<>();
    private final List<Object> byId = new ArrayList<>();

    /** The name with its domain: "minecraft:" when it names none. */
    private static String key(String name) {
        return name.indexOf(':') < 0 ? "minecraft:" + name : name;
    }

    public void func_148756_a(int id, String name, Object object) {
        String key = key(name);
        while (byId.size() <= id) byId.add(null);
        byId.set(id, object);
        byName.put(key, object);
        names.put(object, key);
        ids.put(object, id);
    }

    public int register(String name, Object object) {
        int id = byId.size();
        func_148756_a(id, name, object);
        return id;
    }

    public Object func_82594_a(String name) {
        return byName.get(key(name));
    }

    public String func_148750_c(Object object) {
        return names.get(object);
    }

    public boolean func_148741_d(String name) {
        return byName.containsKey(key(name));
    }

    public int func_148757_b(Object object) {
        Integer id = ids.get(object);
        return id == null ? -1 : id;
    }

    public Object func_148754_a(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    public java.util.Set<String> func_148742_b() {
        return Collections.unmodifiableSet(byName.keySet());
    }
}
