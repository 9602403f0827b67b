// Stand-in for AE2's IItemList: the stacks an ME inventory holds, one entry per kind with its count.
package appeng.api.storage.data;

public interface IItemList<T> extends Iterable<T> {
    /** The entry of the same kind (item, damage and NBT), or null. */
    T findPrecise(T stack);
}
