/*
 * A map keyed by a pair of keys, backed by a plain list of entries with key1, key2 and value
 * fields. Every lookup, put and remove scans the list linearly with equals, so each call costs
 * time proportional to the size. put overwrites the value of a matching pair or appends a new
 * entry, which keeps insertion order for all iteration and key/value views.
 */
package su.ixneren.ar1ls.metalocker.api.utils.maps;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class DoubleHashMap<K1, K2, V> {
    /**
     * The list is public; adding to it directly skips put's duplicate check and can leave two
     * entries for one key pair.
     */
    public List<DoubleHashMapEntry<K1, K2, V>> entries = new ArrayList<>();

    public void put(K1 key1, K2 key2, V value) {
        for (DoubleHashMapEntry<K1, K2, V> entry : entries) {
            // equals is called on the stored key, so a stored null key throws NullPointerException
            // here, while a null argument simply never matches.
            if (entry.key1.equals(key1) && entry.key2.equals(key2)) {
                entry.value = value;
                return;
            }
        }
        entries.add(new DoubleHashMapEntry<>(key1, key2, value));
    }

    /**
     * Pairs the three collections by index, with key1's size driving the loop: keys [a,b], [x,y]
     * and values [1,2] store (a,x)=1 and (b,y)=2. Shorter key2 or values collections throw
     * IndexOutOfBoundsException.
     */
    public void put(Collection<K1> key1, Collection<K2> key2, Collection<V> values) {
        for (int i = 0; i < key1.size(); i++)
            put(new ArrayList<>(key1).get(i), new ArrayList<>(key2).get(i), new ArrayList<>(values).get(i));
    }

    public void putAll(DoubleHashMap<K1, K2, V> other) {
        for (DoubleHashMapEntry<K1, K2, V> otherEntry : other.entries)
            put(otherEntry.key1, otherEntry.key2, otherEntry.value);
    }

    /**
     * A null result means either no such pair or a stored null value.
     */
    public V get(K1 key1, K2 key2) {
        for (DoubleHashMapEntry<K1, K2, V> entry : entries) {
            if (entry.key1.equals(key1) && entry.key2.equals(key2))
                return entry.value;
        }
        return null;
    }

    public void forEach(BiConsumer<K1, K2> action) {
        for (DoubleHashMapEntry<K1, K2, V> e : entries)
            action.accept(e.key1, e.key2);
    }

    public void forEachNested(Consumers.TriConsumer<? super K1, ? super K2, ? super V> action) {
        for (DoubleHashMapEntry<K1, K2, V> e : entries)
            action.accept(e.key1, e.key2, e.value);
    }

    public void forEachValue(Consumer<? super V> action) {
        for (DoubleHashMapEntry<K1, K2, V> e : entries)
            action.accept(e.value);
    }

    public boolean containsKeys(K1 key1, K2 key2) {
        return entries.stream().anyMatch(entry -> entry.key1.equals(key1) && entry.key2.equals(key2));
    }

    /**
     * Builds a fresh list in insertion order, so changing it does not change the map.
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

    /**
     * Removes every entry matching both keys, including duplicates added through the public list.
     */
    public void remove(K1 key1, K2 key2) {
        entries.removeIf(entry -> entry.key1.equals(key1) && entry.key2.equals(key2));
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
