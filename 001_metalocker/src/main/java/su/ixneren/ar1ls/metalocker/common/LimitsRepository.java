package su.ixneren.ar1ls.metalocker.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import org.bson.Document;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.api.utils.maps.PentaHashMap;
import su.ixneren.ar1ls.metalocker.common.mongo.data.GroupData;
import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;

/**
 * Holds the shared limit map and converts group records to and from BSON documents; the most
 * recently constructed instance is the one getInstance returns.
 */
public class LimitsRepository{

    /**
     * Starts at -1 until setHashLimitObjects stores a computed hash.
     */
    private int hashLimitObjects = -1;

    private static LimitsRepository instance;

    public static PentaHashMap<String, String, Integer, Boolean, String, LimitObject> limitObjects = new PentaHashMap<>();

    public LimitsRepository() {

        // Overwrites any earlier instance, so getInstance always reflects the last constructor
        // call.
        instance =  this;

        Invoke.server(this::buildStartMap);
    }

    public void buildStartMap() {

    }

    /**
     * For every limit type, refreshes the stored hash of each map whose marker equals the given
     * one; a marker with no match changes nothing, and one appearing under several types refreshes
     * all of them.
     */
    public void updateSelectedHash(int marker) {
        Arrays.stream(LimitTypeEnum.values).forEach(limitTypeEnum -> IntStream.range(0, limitTypeEnum.getMarkers().length).forEach(value -> {
            if (limitTypeEnum.getMarkers()[value] == marker) {
                limitTypeEnum.getHashCode()[value] = limitTypeEnum.getHashMaps()[value].hashCode();
            }
        }));


    }

    /**
     * Produces one GroupLimitObject per document, in document order; an empty list gives an empty
     * result.
     */
    private ArrayList<GroupLimitObject> convertGroupDataToGroupLimitObject(List<Document> documents) {
        ArrayList<GroupLimitObject> group = new ArrayList<>();
        for (Document document : documents) {
            GroupData groupData = documentToGroupData(document);
            group.add(GroupLimitObject.of(groupData.getLimitItemId(), groupData.getLimitName(), groupData.getNbt(), groupData.getMeta(), groupData.getType()));
        }

        return group;
    }

    /**
     * Field names must stay in step with groupDataToDocument, or records written by one will not
     * read back through the other.
     */
    public GroupData documentToGroupData(Document document) {
        return GroupData.of(document.getString("limitItemId"), document.getString("limitName"), document.getString("nbt"), document.getInteger("meta"), document.getString("type"));
    }

    public Document groupDataToDocument(GroupData groupData) {
        return new Document()
                .append("limitItemId", groupData.getLimitItemId())
                .append("limitName", groupData.getLimitName())
                .append("nbt", groupData.getNbt())
                .append("meta", groupData.getMeta())
                .append("type", groupData.getType());
    }

    public void setHashLimitObjects(int hashLimitObjects) {
        this.hashLimitObjects = hashLimitObjects;
    }

    public int getHashLimitObjects() {
        return hashLimitObjects;
    }

    public static LimitsRepository getInstance() {
        return instance;
    }

    public static PentaHashMap<String, String, Integer, Boolean, String, LimitObject> getLimitObjects() {
        return limitObjects;
    }
}
