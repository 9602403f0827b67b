/*
 * Holds fixed aspect pylon settings: drain speed, handle range, maximum transfer range, transfer
 * speed and a limit. Lombok makes every field private and final and adds only getters, so the
 * values are set once through of.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.aspectPylon;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Getter
@EqualsAndHashCode
@ToString
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class MetaAspectPylonObject {

    double aspectDrainSpeed;

    int aspectHandleRange;

    double transferMaxRange;

    double aspectTransferSpeed;

    double aspectLimit;

    public static MetaAspectPylonObject of (
        double aspectDrainSpeed,
        int aspectHandleRange,
        double transferMaxRange,
        double aspectTransferSpeed,
        double aspectLimit
    ) {
        // The arguments follow field declaration order, which the generated constructor uses. Four
        // of them are double, so swapping two would still compile.
        return new MetaAspectPylonObject(
            aspectDrainSpeed,
            aspectHandleRange,
            transferMaxRange,
            aspectTransferSpeed,
            aspectLimit
        );
    }
}
