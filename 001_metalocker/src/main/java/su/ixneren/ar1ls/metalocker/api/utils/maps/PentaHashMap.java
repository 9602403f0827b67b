/*
 * A map keyed by five keys, stored as a list of PentaHashMapEntry rows and searched linearly with
 * equals on all five keys. put overwrites a matching row's value or appends a new row, so the list
 * keeps insertion order. The forEach variants pass all five keys, or the value with a shrinking
 * prefix of keys. The remove variants delete every row whose leading keys match, from all five
 * down to key1 alone. Stored keys must be non-null, since equals is called on them.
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
public class PentaHashMap<K1, K2, K3, K4, K5, V> {
    /**
     * The list is public; writing to it directly can create duplicate key tuples that put would
     * have merged.
     */
    public List<PentaHashMapEntry<K1, K2, K3, K4, K5, V>> entries = new ArrayList<>();

    /**
     * Builds a map from parallel collections through the indexed put. Lombok also generates an of
     * that takes a ready list of entries.
     */
    public static <K1, K2, K3, K4, K5, V> PentaHashMap<K1, K2, K3, K4, K5, V> of(Collection<K1> key1, Collection<K2> key2, Collection<K3> key3, Collection<K4> key4, Collection<K5> key5, Collection<V> values) {
        PentaHashMap<K1, K2, K3, K4, K5, V> map = new PentaHashMap<>();
        map.put(key1, key2, key3, key4, key5, values);
        return map;
    }

    public void put(K1 key1, K2 key2, K3 key3, K4 key4, K5 key5, V value) {
        for (PentaHashMapEntry<K1, K2, K3, K4, K5, V> entry : entries) {
            // A row matches only if all five keys are equal; a stored null key throws
            // NullPointerException here.
            if (entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3) && entry.key4.equals(key4) && entry.key5.equals(key5)) {
                entry.value = value;
                return;
            }
        }
        entries.add(new PentaHashMapEntry<>(key1, key2, key3, key4, key5, value));
    }

    /**
     * Each collection is copied to a list once, then rows are paired by index up to key1's size.
     * For example, keys [a,b] in every slot with values [1,2] give (a,a,a,a,a)=1 and
     * (b,b,b,b,b)=2. Any shorter list throws IndexOutOfBoundsException.
     */
    public void put(Collection<K1> key1, Collection<K2> key2, Collection<K3> key3, Collection<K4> key4, Collection<K5> key5, Collection<V> values) {
        List<K1> key1List = new ArrayList<>(key1);
        List<K2> key2List = new ArrayList<>(key2);
        List<K3> key3List = new ArrayList<>(key3);
        List<K4> key4List = new ArrayList<>(key4);
        List<K5> key5List = new ArrayList<>(key5);
        List<V> valuesList = new ArrayList<>(values);
        for (int i = 0; i < key1List.size(); i++) {
            put(key1List.get(i), key2List.get(i), key3List.get(i), key4List.get(i), key5List.get(i), valuesList.get(i));
        }
    }

    public void putAll(PentaHashMap<K1, K2, K3, K4, K5, V> other) {
        for (PentaHashMapEntry<K1, K2, K3, K4, K5, V> otherEntry : other.entries) {
            put(otherEntry.key1, otherEntry.key2, otherEntry.key3, otherEntry.key4, otherEntry.key5, otherEntry.value);
        }
    }

    /**
     * Returns null both when no row matches and when the stored value is null.
     */
    public V get(K1 key1, K2 key2, K3 key3, K4 key4, K5 key5) {
        for (PentaHashMapEntry<K1, K2, K3, K4, K5, V> entry : entries) {
            if (entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3) && entry.key4.equals(key4) && entry.key5.equals(key5)) {
                return entry.value;
            }
        }
        return null;
    }

    /**
     * Passes the five keys and no value, so the consumer's last type parameter receives K5.
     */
    public void forEach(Consumers.PentaConsumer<K1, K2, K3, K4, K5> action) {
        for (PentaHashMapEntry<K1, K2, K3, K4, K5, V> e : entries)
            action.accept(e.key1, e.key2, e.key3, e.key4, e.key5);
    }

    public void forEachFull(Consumers.HexaConsumer<? super K1, ? super K2, ? super K3, ? super K4, ? super K5, ? super V> action) {
        for (PentaHashMapEntry<K1, K2, K3, K4, K5, V> e : entries)
            action.accept(e.key1, e.key2, e.key3, e.key4, e.key5, e.value);
    }

    /**
     * Drops key5 and passes the value in its place.
     */
    public void forEachQuad(Consumers.PentaConsumer<? super K1, ? super K2, ? super K3, ? super K4, ? super V> action) {
        for (PentaHashMapEntry<K1, K2, K3, K4, K5, V> e : entries)
            action.accept(e.key1, e.key2, e.key3, e.key4, e.value);
    }

    /**
     * Drops key4 and key5, passing key1 to key3 and the value.
     */
    public void forEachTriple(Consumers.QuadConsumer<? super K1, ? super K2, ? super K3, ? super V> action) {
        for (PentaHashMapEntry<K1, K2, K3, K4, K5, V> e : entries)
            action.accept(e.key1, e.key2, e.key3, e.value);
    }

    /**
     * Passes only key1, key2 and the value. Rows differing in later keys produce repeated pairs.
     */
    public void forEachDouble(Consumers.TriConsumer<? super K1, ? super K2, ? super V> action) {
        for (PentaHashMapEntry<K1, K2, K3, K4, K5, V> e : entries)
            action.accept(e.key1, e.key2, e.value);
    }

    public void forEachValue(Consumer<? super V> action) {
        for (PentaHashMapEntry<K1, K2, K3, K4, K5, V> e : entries)
            action.accept(e.value);
    }

    public boolean containsKeys(K1 key1, K2 key2, K3 key3, K4 key4, K5 key5) {
        return entries.stream().anyMatch(entry -> entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3) && entry.key4.equals(key4) && entry.key5.equals(key5));
    }

    /**
     * Each of these views builds a new list in insertion order, with one element per row,
     * duplicates included.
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

    public Collection<K5> key5s() {
        return entries.stream().map(entry -> entry.key5).collect(Collectors.toList());
    }

    public void removeFull(K1 key1, K2 key2, K3 key3, K4 key4, K5 key5) {
        entries.removeIf(entry -> entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3) && entry.key4.equals(key4) && entry.key5.equals(key5));
    }

    /**
     * Prefix removal: with rows (a,b,c,d,e1) and (a,b,c,d,e2), removeQuad(a,b,c,d) deletes both
     * rows.
     */
    public void removeQuad(K1 key1, K2 key2, K3 key3, K4 key4) {
        entries.removeIf(entry -> entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3) && entry.key4.equals(key4));
    }

    public void removeTriple(K1 key1, K2 key2, K3 key3) {
        entries.removeIf(entry -> entry.key1.equals(key1) && entry.key2.equals(key2) && entry.key3.equals(key3));
    }

    public void removeDouble(K1 key1, K2 key2) {
        entries.removeIf(entry -> entry.key1.equals(key1) && entry.key2.equals(key2));
    }

    /**
     * Deletes every row whose first key equals key1, whatever its other keys.
     */
    public void removeSingle(K1 key1) {
        entries.removeIf(entry -> entry.key1.equals(key1));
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
