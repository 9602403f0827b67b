/*
 * Functional interfaces that take three to six arguments, with the last named value. The multi-key
 * maps use them to hand keys and values to forEach callbacks.
 */
package su.ixneren.ar1ls.metalocker.api.utils.maps;

public class Consumers {
    @FunctionalInterface
    public interface QuadConsumer<K1, K2, K3, V> {
        void accept(K1 key1, K2 key2, K3 key3, V value);
    }

    @FunctionalInterface
    public interface TriConsumer<K1, K2, V> {
        void accept(K1 key1, K2 key2, V value);
    }

    @FunctionalInterface
    public interface PentaConsumer<K1, K2, K3, K4, V> {
        void accept(K1 key1, K2 key2, K3 key3, K4 key4, V value);
    }

    @FunctionalInterface
    public interface HexaConsumer<K1, K2, K3, K4, K5, V> {
        void accept(K1 key1, K2 key2, K3 key3, K4 key4, K5 key5, V value);
    }
}
