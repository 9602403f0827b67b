// Stand-in for metalib's MetaConfigUtils: JSON (Gson) config files under config/<dir>/<name>.json in the working
// folder. A missing file is written with the defaults; a static config overwrites its statics from the file (a
// key that is missing keeps its default); a list config is a JSON array of its element type.
package su.ixneren.lib.api.config;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.apache.logging.log4j.Level;

import su.ixneren.lib.MetaLib;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

public class MetaConfigUtils {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** The file of a @MetaConfig class, relative to the working folder. */
    private static File file(Class<?> cls) {
        MetaConfig mark = cls.getAnnotation(MetaConfig.class);
        if (mark == null) throw new IllegalArgumentException(cls.getName() + " has no @MetaConfig");
        return new File(new File("config", mark.dir()), (mark.name().isEmpty() ? cls.getSimpleName() : mark.name()) + ".json");
    }

    /**
     * Reads a config of public static @MetaConfigField fields, its @MetaConfigCategory classes as sections. Each
     * value is kept as {"comment": ..., "value": ...}. A file that cannot be read leaves the defaults.
     */
    public static void loadStaticMapConfig(Class<?> cls) {
        File file = file(cls);
        try {
            if (file.exists()) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    readSection(cls, JsonParser.parseReader(reader).getAsJsonObject());
                }
            } else {
                write(file, section(cls));
            }
        } catch (IOException | JsonParseException | IllegalStateException | ReflectiveOperationException e) {
            MetaLib.logger.log(Level.ERROR, "Cannot load config " + file + ": " + e);
        }
    }

    /** The list config read from its file (written from createDefault() when missing), or null if it cannot be read. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends MetaListConfig<?>> T get(Class<T> cls) {
        File file = file(cls);
        try {
            java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T config = constructor.newInstance();
            Type listType = TypeToken.getParameterized(List.class, elementType(cls)).getType();
            List entries;
            if (file.exists()) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    entries = GSON.fromJson(reader, listType);
                }
            } else {
                entries = config.createDefault();
                write(file, GSON.toJsonTree(entries, listType));
            }
            if (entries != null) ((List) config).addAll(entries);
            return config;
        } catch (IOException | JsonParseException | ReflectiveOperationException e) {
            MetaLib.logger.log(Level.ERROR, "Cannot load config " + file + ": " + e);
            return null;
        }
    }

    private static Type elementType(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == MetaListConfig.class) {
                return ((ParameterizedType) sup).getActualTypeArguments()[0];
            }
        }
        throw new IllegalArgumentException(cls.getName() + " does not name its element type");
    }

    private static JsonObject section(Class<?> cls) throws IllegalAccessException {
        JsonObject json = new JsonObject();
        for (Field field : cls.getDeclaredFields()) {
            MetaConfigField mark = field.getAnnotation(MetaConfigField.class);
            if (mark == null || !Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            JsonObject entry = new JsonObject();
            entry.addProperty("comment", mark.comment());
            entry.add("value", GSON.toJsonTree(field.get(null), field.getGenericType()));
            json.add(field.getName(), entry);
        }
        for (Class<?> category : cls.getDeclaredClasses()) {
            if (category.isAnnotationPresent(MetaConfigCategory.class)) json.add(category.getSimpleName(), section(category));
        }
        return json;
    }

    private static void readSection(Class<?> cls, JsonObject json) throws IllegalAccessException {
        for (Field field : cls.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!field.isAnnotationPresent(MetaConfigField.class) || !Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
            JsonElement value = json.get(field.getName());
            if (value != null && value.isJsonObject() && value.getAsJsonObject().has("value")) value = value.getAsJsonObject().get("value");
            if (value == null) continue;
            field.setAccessible(true);
            field.set(null, GSON.fromJson(value, field.getGenericType()));
        }
        for (Class<?> category : cls.getDeclaredClasses()) {
            JsonElement section = json.get(category.getSimpleName());
            if (category.isAnnotationPresent(MetaConfigCategory.class) && section != null && section.isJsonObject()) {
                readSection(category, section.getAsJsonObject());
            }
        }
    }

    private static void write(File file, JsonElement json) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(json, writer);
        }
    }
}
