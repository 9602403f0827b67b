/*
 * Map key pairing a limit name with a meta value; Lombok-generated equals and hashCode cover both
 * fields, so equal pairs find the same entry in the LimitTypeEnum maps.
 */
package su.ixneren.ar1ls.metalocker.common.objects;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @EqualsAndHashCode @ToString
@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class LimitWorldObject {
    public String limitName;
    public int meta;
}
