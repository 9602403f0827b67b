/*
 * Bundles a multipart structure with its output block, energy figures and two ignore flags; Lombok
 * supplies the accessors and the static factory of(...).
 */
package su.ixneren.ar1ls.tcaddon.common.objects.multipart;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@AllArgsConstructor(staticName = "of")
@FieldDefaults(level = AccessLevel.PACKAGE)
public class MultiPartQGen {

    MultiPartZenObject multiPartZenObject;
    MultipartObject.BlockWithMeta outputBlock;
    double generatingEnergy;
    double maxStorage;
    double energyOut;
    boolean ignoreActivationClick;
    boolean ignoreDimensions;

    /**
     * Only multiPartZenObject decides equality and hash, so two instances with different energy
     * values still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MultiPartQGen partQGen = (MultiPartQGen) o;
        return Objects.equals(multiPartZenObject, partQGen.multiPartZenObject);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(multiPartZenObject);
    }
}
