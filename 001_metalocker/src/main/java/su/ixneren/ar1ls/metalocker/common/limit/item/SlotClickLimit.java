/*
 * Declares an empty class with no fields or methods.
 */
package su.ixneren.ar1ls.metalocker.common.limit.item;

public class SlotClickLimit {
}
