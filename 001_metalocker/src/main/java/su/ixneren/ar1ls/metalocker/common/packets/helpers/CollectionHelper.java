/*
 * Holds the six parallel columns of a PentaHashMap (item name, NBT string, meta, world-limit flag,
 * type, limit object) as plain collections and converts between the two forms. createHelper splits
 * a map into its key and value collections, and createMap builds a map back from a helper's
 * collections.
 */
package su.ixneren.ar1ls.metalocker.common.packets.helpers;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import su.ixneren.ar1ls.metalocker.api.utils.maps.PentaHashMap;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;

@Data
@Accessors(chain = false)
@AllArgsConstructor(staticName = "of")
@NoArgsConstructor
public class CollectionHelper {
    /**
     * Lombok's static of() takes its arguments in field declaration order, so reordering these six
     * fields changes which collection each argument lands in.
     */
    public Collection<String> itemNames;
    public Collection<String> nbts;
    public Collection<Integer> metas;
    public Collection<Boolean> isWorldLimits;
    public Collection<String> types;
    public Collection<LimitObject> limitObjects;

    public static CollectionHelper createHelper(PentaHashMap<String, String, Integer, Boolean, String, LimitObject> limitObjects) {
        // The arguments follow the field order: key1s to itemNames, key2s to nbts, and so on,
        // ending with the map's values as limitObjects.
        return of(
            limitObjects.key1s(),
            limitObjects.key2s(),
            limitObjects.key3s(),
            limitObjects.key4s(),
            limitObjects.key5s(),
            limitObjects.values()
        );
    }

    public static PentaHashMap<String, String, Integer, Boolean, String, LimitObject> createMap(CollectionHelper helper) {
        // The six getters are passed to PentaHashMap.of in the same order createHelper reads them,
        // so a helper built by createHelper maps back onto the same key positions.
        return PentaHashMap.of(
            helper.getItemNames(),
            helper.getNbts(),
            helper.getMetas(),
            helper.getIsWorldLimits(),
            helper.getTypes(),
            helper.getLimitObjects()
        );
    }
}
