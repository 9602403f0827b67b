package su.ixneren.ar1ls.metalocker.api.utils.maps;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @param <K1> тип первого ключа
 * @param <K2> тип второго ключа
 * @param <V>  тип значения

 * Этот класс описывает запись в DoubleHashMap.
 * Каждая запись содержит 2 различных ключа и одно значение, связанное с ними.
 *
 * @see DoubleHashMap
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoubleHashMapEntry<K1, K2, V> {

    /**
     * Public fields beside the Lombok accessors. Equality covers both keys and the value.
     */
    public K1 key1;
    public K2 key2;

    public V value;
}
