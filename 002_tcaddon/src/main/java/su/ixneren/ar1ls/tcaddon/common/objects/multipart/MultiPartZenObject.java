/*
 * Describes one multipart structure by name, a three-level blueprint array, its allowed blocks and
 * an inventory-access block; Lombok builds the accessors, equals and of(...).
 */
package su.ixneren.ar1ls.tcaddon.common.objects.multipart;

import java.util.Arrays;
import java.util.HashSet;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@AllArgsConstructor(staticName = "of")
@FieldDefaults(level = AccessLevel.PACKAGE)
public class MultiPartZenObject {

    String multipartName;
    MultipartObject.BlockWithMeta[][][] blueprint;
    HashSet<MultipartObject.BlockWithMeta> allowedBlocks;
    MultipartObject.BlockWithMeta accessInventoryBlock;
    boolean ignoreDimensions;

    /**
     * Exact, case-sensitive name match; a null stored name throws NullPointerException.
     */
    public boolean isEquals(String multipartName) {
        return this.multipartName.equals(multipartName);
    }
}
