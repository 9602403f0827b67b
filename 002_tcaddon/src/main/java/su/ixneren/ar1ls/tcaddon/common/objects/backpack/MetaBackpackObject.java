/*
 * Holds the layout values for a backpack GUI: the player inventory offset, visible slot count,
 * column and length, slot grid origin, texture path, GUI size, and the upgrade slot count and
 * origin. The fields stay package-private and Lombok adds setters, so the values can change after
 * of builds the object.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.backpack;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class MetaBackpackObject {

    int playerInventoryX;

    int playerInventoryY;

    int maxVisibleSlots;

    int column;

    int length;

    int slotStartPositionX;

    int slotStartPositionY;

    String texturePath;

    int guiSizeX;

    int guiSizeY;

    int upgradeSlotCount;

    int upgradeSlotStartX;

    int upgradeSlotStartY;

    public static MetaBackpackObject of(
        int playerInventoryX,
        int playerInventoryY,
        int maxVisibleSlots,
        int column,
        int length,
        int slotStartPositionX,
        int slotStartPositionY,
        String texturePath,
        int guiSizeX,
        int guiSizeY,
        int upgradeSlotCount,
        int upgradeSlotStartX,
        int upgradeSlotStartY) {
        // These thirteen arguments must stay in field declaration order, which Lombok uses for the
        // private constructor. Twelve of them are int, so a swap still compiles.
        return new MetaBackpackObject(
            playerInventoryX,
            playerInventoryY,
            maxVisibleSlots,
            column,
            length,
            slotStartPositionX,
            slotStartPositionY,
            texturePath,
            guiSizeX,
            guiSizeY,
            upgradeSlotCount,
            upgradeSlotStartX,
            upgradeSlotStartY
        );
    }
}
