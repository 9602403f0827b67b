/*
 * One stored group member: a limit's identifying fields without a count or scope, with Lombok
 * generating the accessors and the static of factory.
 */
package su.ixneren.ar1ls.metalocker.common.mongo.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Запись предмета группы лимита в хранилище
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class GroupData {
    private String limitItemId;
    private String limitName;
    private String nbt;
    private int meta;
    private String type;
}
