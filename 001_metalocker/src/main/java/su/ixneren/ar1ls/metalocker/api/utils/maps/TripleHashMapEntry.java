package su.ixneren.ar1ls.metalocker.api.utils.maps;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @param <K1> тип первого ключа
 * @param <K2> тип второго ключа
 * @param <K3> тип третьего ключа
 * @param <V>  тип значения

 * Этот класс описывает запись в TripleHashMap.
 * Каждая запись содержит 3 различных ключа и одно значение, связанное с ними.
 *
 * @see TripleHashMap
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TripleHashMapEntry<K1, K2, K3, V> {

    public K1 key1;
    public K2 key2;
    public K3 key3;

    public V value;
}
