package su.ixneren.ar1ls.metalocker.api.utils.maps;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @param <K1> тип первого ключа
 * @param <K2> тип второго ключа
 * @param <K3> тип третьего ключа
 * @param <K4> тип четвертого ключа
 * @param <V>  тип значения

 * Этот класс описывает запись в QuadHashMap.
 * Каждая запись содержит 4 различных ключа и одно значение, связанное с ними.
 *
 * @see QuadHashMap
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
public class QuadHashMapEntry<K1, K2, K3, K4, V> {

    /**
     * All five fields are public and also get Lombok accessors, so code may read or write them
     * either way; equals and hashCode cover all four keys and the value.
     */
    public K1 key1;
    public K2 key2;
    public K3 key3;
    public K4 key4;

    public V value;
}
