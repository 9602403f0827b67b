/*
 * Trims text to the longest prefix or suffix that fits a pixel width when drawn with a given
 * CustomFont and size. Each result is cached under the int from genHashCode, so repeated calls
 * with the same font, size, text, width and direction skip the per-character measuring. The cache
 * is a small FIFO built from a key list and a HashMap that are kept in step.
 */
package su.ixneren.ar1ls.metalocker.client.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.CustomFontRenderer;

public final class FontUtils {
    /**
     * Keys are evicted oldest-inserted first, one per insert, once more than 500 are already held.
     */
    private static final Cache<String> trimCache = Cache.of(500);

    public static String trimStringToWidth(CustomFont font, float fontSize, String text, float width) {
        return trimStringToWidth(font, fontSize, text, width, false);
    }

    public static String trimStringToWidth(CustomFont font, float fontSize, String text, float width, boolean reverse) {
        // Characters are added one at a time and the whole candidate is measured each time, so the
        // loop stops at the first character that would exceed width. For example, if only two
        // characters of "abcd" fit, the result is "ab", or "cd" with reverse.
        return trimCache.process(genHashCode(font, fontSize, text, width, reverse), () -> {
            StringBuilder currentText = new StringBuilder();

            int startPos = reverse ? text.length() - 1 : 0;
            int operation = reverse ? -1 : 1;

            // Because the bounds check covers both ends, the same loop serves both directions;
            // empty text yields "".
            for (int i = startPos; i >= 0 && i < text.length(); i += operation) {
                String charAt = String.valueOf(text.charAt(i));

                float currentWitdh = CustomFontRenderer.getStringWidthNoColor(
                    font,
                    currentText + charAt,
                    fontSize
                );

                // Measuring happens before the character is added, so the result never exceeds
                // width.
                if (currentWitdh > width) break;

                if (reverse)
                    currentText.insert(0, charAt);
                else
                    currentText.append(charAt);
            }

            return currentText.toString();
        });
    }

    public static int genHashCode(CustomFont font, float fontSize, String text, float width, boolean reverse) {
        int result = (font != null ? font.hashCode() : 0);
        // The comparison is also true for -0.0f, so both zeros hash to 0.
        result = 31 * result + (fontSize != +0.0f ? Float.floatToIntBits(fontSize) : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (width != +0.0f ? Float.floatToIntBits(width) : 0);
        result = 31 * result + (reverse ? 1 : 0);
        return result;
    }

    private FontUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    private static class Cache<T> {
        private final List<Integer> keys = new ArrayList<>();
        private final Map<Integer, T> cache = new HashMap<>();
        private final int maxSize;

        public T process(int hashCode, final Supplier<T> ifAbsent) {
            T result = get(hashCode);

            if (result != null) return result;

            return push(hashCode, ifAbsent.get());
        }

        public T get(int hashCode) {
            return cache.get(hashCode);
        }

        public void checkSize() {
            if (keys.size() > maxSize) {
                // keys.remove(0) returns the oldest key, which is then dropped from the map as
                // well.
                cache.remove(keys.remove(0));
            }
        }

        public T push(int hashCode, T result) {
            checkSize();

            keys.add(hashCode);
            cache.put(hashCode, result);

            return result;
        }

        private Cache(int maxSize) {
            this.maxSize = maxSize;
        }

        public static <T> Cache<T> of(int maxSize) {
            return new Cache<>(maxSize);
        }
    }
}
