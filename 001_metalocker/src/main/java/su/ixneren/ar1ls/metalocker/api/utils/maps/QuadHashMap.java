/*
 * A map keyed by four keys, stored as a list of QuadHashMapEntry rows with key1 to key4 and value
 * fields, and searched linearly with equals. put overwrites a matching row's value or appends a
 * new row, keeping insertion order. The iteration variants pass all keys, or the value with a
 * prefix of the keys. remove deletes only rows matching all four keys.
 */
package su.ixneren.ar1ls.metalocker.api.utils.maps;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class QuadHashMap<K1, K2, K3, K4, V> {
    /**
     * The list is public; adding rows directly skips the duplicate check in put.
     */
    public List<QuadHashMapEntry<K1, K2, K3, K4, V>> entries = new ArrayList<>();

    /**
     * Builds a map by index-pairing the collections through the indexed put.
     */
    public static <K1, K2, K3, K4, V> QuadHashMap<K1, K2, K3, K4, V> of(Collection<K1> key1, Collection<K2> key2, Collection<K3> key3, Collection<K4> key4, Collection<V> values) {
        QuadHashMap<K1, K2, K3, K4, V> map = new QuadHashMap<>();
        map.put(key1, key2, key3, key4, values);
        return map;
    }

    public void put(K1 key1, K2 key2, K3 key3, K4 key4, V value) {
        for (QuadHashMapEntry<K1, K2, K3, K4, V> entry : entries) {
            // equals is called on the stored keys, so a stored null key throws
            // NullPointerException.
            if (entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3) && entry.key4.equals(key4)) {
                entry.value = value;
                return;
            }
        }
        entries.add(new QuadHashMapEntry<>(key1, key2, key3, key4, value));
    }

    /**
     * Copies each collection once and pairs elements by index up to key1's size: keys [a,b] in
     * every slot with values [1,2] store two rows. A shorter collection throws
     * IndexOutOfBoundsException.
     */
    public void put(Collection<K1> key1, Collection<K2> key2, Collection<K3> key3, Collection<K4> key4, Collection<V> values) {
        List<K1> key1List = new ArrayList<>(key1);
        List<K2> key2List = new ArrayList<>(key2);
        List<K3> key3List = new ArrayList<>(key3);
        List<K4> key4List = new ArrayList<>(key4);
        List<V> valuesList = new ArrayList<>(values);
        for (int i = 0; i < key1List.size(); i++) {
            put(key1List.get(i), key2List.get(i), key3List.get(i), key4List.get(i), valuesList.get(i));
        }
    }

    public void putAll(QuadHashMap<K1, K2, K3, K4, V> other) {
        for (QuadHashMapEntry<K1, K2, K3, K4, V> otherEntry : other.entries) {
            put(otherEntry.key1, otherEntry.key2, otherEntry.key3, otherEntry.key4, otherEntry.value);
        }
    }

    /**
     * A null result covers both a missing row and a stored null value.
     */
    public V get(K1 key1, K2 key2, K3 key3, K4 key4) {
        for (QuadHashMapEntry<K1, K2, K3, K4, V> entry : entries) {
            if (entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3) && entry.key4.equals(key4)) {
                return entry.value;
            }
        }
        return null;
    }

    /**
     * Passes the four keys and no value, so the consumer's last type parameter receives K4.
     */
    public void forEach(Consumers.QuadConsumer<K1, K2, K3, K4> action) {
        for (QuadHashMapEntry<K1, K2, K3, K4, V> e : entries)
            action.accept(e.key1, e.key2, e.key3, e.key4);
    }

    public void forEachFull(Consumers.PentaConsumer<? super K1, ? super K2, ? super K3, ? super K4, ? super V> action) {
        for (QuadHashMapEntry<K1, K2, K3, K4, V> e : entries) {
            action.accept(e.key1, e.key2, e.key3, e.key4, e.value);
        }
    }

    /**
     * Drops key4 and passes the value in its place.
     */
    public void forEachTriple(Consumers.QuadConsumer<? super K1, ? super K2, ? super K3, ? super V> action) {
        for (QuadHashMapEntry<K1, K2, K3, K4, V> e : entries)
            action.accept(e.key1, e.key2, e.key3, e.value);
    }

    /**
     * Rows that share key1 and key2 but differ in later keys yield repeated pairs here.
     */
    public void forEachDouble(Consumers.TriConsumer<? super K1, ? super K2, ? super V> action) {
        for (QuadHashMapEntry<K1, K2, K3, K4, V> e : entries)
            action.accept(e.key1, e.key2, e.value);
    }

    public void forEachValue(Consumer<? super V> action) {
        for (QuadHashMapEntry<K1, K2, K3, K4, V> e : entries)
            action.accept(e.value);
    }

    public boolean containsKeys(K1 key1, K2 key2, K3 key3, K4 key4) {
        return entries.stream().anyMatch(entry -> entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3) && entry.key4.equals(key4));
    }

    /**
     * These views build fresh lists in insertion order, keeping duplicates.
     */
    public Collection<V> values() {
        return entries.stream().map(entry -> entry.value).collect(Collectors.toList());
    }

    public Collection<K1> key1s() {
        return entries.stream().map(entry -> entry.key1).collect(Collectors.toList());
    }

    public Collection<K2> key2s() {
        return entries.stream().map(entry -> entry.key2).collect(Collectors.toList());
    }

    public Collection<K3> key3s() {
        return entries.stream().map(entry -> entry.key3).collect(Collectors.toList());
    }

    public Collection<K4> key4s() {
        return entries.stream().map(entry -> entry.key4).collect(Collectors.toList());
    }

    /**
     * Removes every row whose four keys all match; there is no prefix removal here.
     */
    public void remove(K1 key1, K2 key2, K3 key3, K4 key4) {
        entries.removeIf(entry -> entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3) && entry.key4.equals(key4));
    }

    public void clear() {
        entries.clear();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public int size() {
        return entries.size();
    }
}
