/*
 * One stored limit: what it matches (item id, name, NBT, meta, type), the allowed count, whether
 * it is a world limit, and a group name whose members are kept as raw BSON documents.
 */
package su.ixneren.ar1ls.metalocker.common.mongo.data;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.bson.Document;

/**
 * Запись лимита в хранилище; group хранит документы предметов группы
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class LimitData {
    private String limitItemId;
    private String limitName;
    private String nbt;
    private int meta;
    private int limitCount;
    private boolean isWorldLimit;
    private String type;
    private String groupName;
    private ArrayList<Document> group;
}
