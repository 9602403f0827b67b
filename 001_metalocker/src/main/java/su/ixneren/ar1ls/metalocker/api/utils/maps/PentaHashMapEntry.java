/*
 * A mutable row of a PentaHashMap; Lombok adds accessors, equals and hashCode over all six fields.
 */
package su.ixneren.ar1ls.metalocker.api.utils.maps;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Data
@NoArgsConstructor
public class PentaHashMapEntry<K1, K2, K3, K4, K5, V> {
    public K1 key1;
    public K2 key2;
    public K3 key3;
    public K4 key4;
    public K5 key5;
    public V value;
}
