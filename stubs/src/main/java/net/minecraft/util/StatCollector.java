// Stand-in for Minecraft 1.7.10's net.minecraft.util.StatCollector: translates keys from every
// assets/<modid>/lang/en_US.lang on the classpath.
package net.minecraft.util;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.Resource;
import io.github.classgraph.ScanResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<>();
            try (ScanResult scan = new ClassGraph().acceptPaths("assets").scan()) {
                for (Resource r : scan.getResourcesWithLeafName("en_US.lang")) {
                    for (String line : r.getContentAsString().split("\\R")) {
                        int eq = line.indexOf('=');
                        // Unlike the real loader, %d and %f are not rewritten to %s, so a string
                        // argument for them gives the format error.
                        if (eq > 0 && !line.startsWith("#")) table.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return table;
    }

    public static String func_74838_a(String key) {
        return table().getOrDefault(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        try {
            return String.format(func_74838_a(key), args);
        } catch (java.util.IllegalFormatException e) {
            return "Format error: " + func_74838_a(key);
        }
    }
}
