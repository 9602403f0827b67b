package su.ixneren.ar1ls.metalocker.api.utils.maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.NoArgsConstructor;

/**
 * @param <K1> тип первого ключа
 * @param <K2> тип второго ключа
 * @param <K3> тип третьего ключа
 * @param <V> тип значения
 * Этот класс предоставляет функционал, аналогичный Map.
 * Предусматривается 3 уровня вложенности.
 * <K1,K2,K3=V>
 */
@NoArgsConstructor
public class TripleHashMap<K1, K2, K3, V> {

    public List<TripleHashMapEntry<K1, K2, K3, V>> entries = new ArrayList<>();

    /**
     * Builds a map by pairing the four collections by position; see put(Collection...) for the
     * length rules.
     */
    public static <K1, K2, K3, V> TripleHashMap<K1, K2, K3, V> of(Collection<K1> key1, Collection<K2> key2, Collection<K3> key3, Collection<V> values) {
        TripleHashMap<K1, K2, K3, V> map = new TripleHashMap<>();
        map.put(key1, key2, key3, values);
        return map;
    }

    /**
     * Этот метод добавляет или заменяет значение по ключу.
     *
     * @param key1 ключ
     * @param key2 ключ
     * @param key3 ключ
     * @param value значение
     */
    public void put(K1 key1, K2 key2, K3 key3, V value) {
        // Linear scan, so put, get, containsKeys and remove each cost O(n) in the number of
        // entries.
        for (TripleHashMapEntry<K1, K2, K3, V> entry : entries) {
            // Keys are compared with equals on the stored entry, so a stored null key makes this
            // throw a NullPointerException; null lookup keys are simply never matched.
            if (entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3)) {
                // Replacing keeps the entry's position in the list, so iteration order stays that
                // of first insertion.
                entry.value = value;
                return;
            }
        }
        entries.add(new TripleHashMapEntry<>(key1, key2, key3, value));
    }

    /**
     * Этот метод добавляет или заменяет значение по ключу.
     *
     * @param key1 массив ключей
     * @param key2 массив ключей
     * @param key3 массив ключей
     * @param values массив значений
     */
    public void put(Collection<K1> key1, Collection<K2> key2, Collection<K3> key3, Collection<V> values) {

        // Copying into lists gives index access to any Collection; the copies follow each
        // collection's own iteration order.
        List<K1> key1List = new ArrayList<>(key1);
        List<K2> key2List = new ArrayList<>(key2);
        List<K3> key3List = new ArrayList<>(key3);
        List<V> valuesList = new ArrayList<>(values);

        // The loop length comes from key1 only: a shorter key2, key3 or values collection throws
        // IndexOutOfBoundsException, and any longer one has its extra elements ignored. Pairs
        // added before the throw stay in the map.
        for (int i = 0; i < key1List.size(); i++) {
            put(key1List.get(i), key2List.get(i), key3List.get(i), valuesList.get(i));
        }
    }

    /**
     * Этот метод добавляет или заменяет значения из другой коллекции TripleHashMap
     *
     * @param other другая коллекция TripleHashMap
     */
    public void putAll(TripleHashMap<K1, K2, K3, V> other) {
        // Entries from other overwrite values for matching key triples; passing this map as other
        // leaves it unchanged.
        for (TripleHashMapEntry<K1, K2, K3, V> otherEntry : other.entries) {
            put(otherEntry.key1, otherEntry.key2, otherEntry.key3, otherEntry.value);
        }
    }

    /**
     * Этот метод вернет значение по заданному ключу.
     *
     * @param key1 ключ
     * @param key2 ключ
     * @param key3 ключ
     * @return значение ключа
     */
    public V get(K1 key1, K2 key2, K3 key3) {
        for (TripleHashMapEntry<K1, K2, K3, V> entry : entries) {
            if (entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3)) {
                return entry.value;
            }
        }
        // A null result cannot tell a missing key from a stored null value; use containsKeys to
        // tell them apart.
        return null;
    }

    /**
     * Этот метод выполняет переданную функцию для каждого ключа таблицы.
     *
     * @param action выполняемая функция
     */
    public void forEach(Consumers.TriConsumer<K1, K2, K3> action) {
        for (TripleHashMapEntry<K1, K2, K3, V> entry : entries) {
            action.accept(entry.key1, entry.key2, entry.key3);
        }
    }

    /**
     * Этот метод выполняет данное действие для каждой записи: трех ключей и соответствующего значения.
     */
    public void forEachNested(Consumers.QuadConsumer<? super K1, ? super K2, ? super K3, ? super V> action) {
        for (TripleHashMapEntry<K1, K2, K3, V> entry : entries) {
            action.accept(entry.key1, entry.key2, entry.key3, entry.value);
        }
    }

    /**
     * Этот метод выполняет данное действие для каждого значения.
     */
    public void forEachValue(Consumer<? super V> action) {
        for (TripleHashMapEntry<K1, K2, K3, V> entry : entries) {
            action.accept(entry.value);
        }
    }

    /**
     * Этот метод вернет true, если TripleHashMap содержит переданные ключи.
     *
     * @param key1 ключ
     * @param key2 ключ
     * @param key3 ключ
     * @return true, если TripleHashMap содержит переданные ключи
     */
    public boolean containsKeys(K1 key1, K2 key2, K3 key3) {
        return entries.stream().anyMatch(entry -> entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3));
    }

    /**
     * Этот метод вернет все значения в виде коллекции.
     *
     * @return коллекция значений
     */
    public Collection<V> values() {
        // Returns a new list, so changes to it do not affect the map, but its elements are the
        // stored values themselves.
        return entries.stream().map(entry -> entry.value).collect(Collectors.toList());
    }

    /**
     * Этот метод вернет всесь список ключей 1.
     * Работа аналогична методу values();
     *
     * @return коллекция ключей 1
     */
    public Collection<K1> key1s() {
        return entries.stream().map(entry -> entry.key1).collect(Collectors.toList());
    }

    /**
     * Этот метод вернет всесь список ключей 2.
     * Работа аналогична методу values();
     *
     * @return коллекция ключей 2
     */
    public Collection<K2> key2s() {
        return entries.stream().map(entry -> entry.key2).collect(Collectors.toList());
    }

    /**
     * Этот метод вернет всесь список ключей 3.
     * Работа аналогична методу values();
     *
     * @return коллекция ключей 3
     */
    public Collection<K3> key3s() {
        return entries.stream().map(entry -> entry.key3).collect(Collectors.toList());
    }

    // TODO: реализовать keySet() и entrySet()

    /**
     * Этот метод удалит значение по ключу.
     *
     * @param key1 ключ
     * @param key2 ключ
     * @param key3 ключ
     */
    public void remove(K1 key1, K2 key2, K3 key3) {
        // removeIf removes every match, though put keeps at most one entry per key triple unless
        // entries was filled directly or through of(List).
        entries.removeIf(entry -> entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3));
    }

    /**
     * Этот метод будет удалять ВСЕ значения из текущей коллекции TripleHashMap.
     */
    public void clear() {
        entries.clear();
    }

    /**
     * Этот метод проверяет текущую коллекцию на наличие записей.
     */
    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * Этот метод вернет размер TripleHashMap.
     */
    public int size() {
        return entries.size();
    }

    /**
     * Uses the given list directly as storage, so the caller and this map share it, and duplicate
     * key triples in it are kept.
     */
    private TripleHashMap(List<TripleHashMapEntry<K1, K2, K3, V>> entries) {
        this.entries = entries;
    }

    public static <K1, K2, K3, V> TripleHashMap<K1, K2, K3, V> of(List<TripleHashMapEntry<K1, K2, K3, V>> entries) {
        return new TripleHashMap<>(entries);
    }
}
