/*
 * Keeps the limit records as one JSON document per line in a file, and mirrors each record into
 * the static limitObjects map and into a per-type, per-scope table of LimitTypeEnum. It also keeps
 * hash codes of those tables and of the map up to date. The constructor records itself as the
 * instance that getInstance returns and hands buildStartMap to Invoke.server; buildStartMap reads
 * the file and fills both structures. add, updateLimitData and remove each find a record by its
 * five-part key and change records and the maps together. Each then calls save, which refreshes
 * the hashes and rewrites the whole file from records.
 */
package su.ixneren.ar1ls.metalocker.common;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.bson.Document;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.api.utils.maps.PentaHashMap;
import su.ixneren.ar1ls.metalocker.common.mongo.data.GroupData;
import su.ixneren.ar1ls.metalocker.common.mongo.data.LimitData;
import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

public class LimitsRepository{

    /**
     * Value hash of the limitObjects entries (PentaHashMap itself has none), so a client's copy can
     * be compared with the server's; -1 until the limits are loaded or a hash is received.
     */
    private int hashLimitObjects = -1;

    /**
     * Set by each constructor call, so getInstance returns the last repository built, or null
     * before any is built.
     */
    private static LimitsRepository instance;

    /**
     * Static, so every instance shares it; keyed by item id, NBT, meta, world scope and type, the
     * same five fields indexOf matches on.
     */
    public static PentaHashMap<String, String, Integer, Boolean, String, LimitObject> limitObjects = new PentaHashMap<>();

    /**
     * Файл с записями лимитов (по документу в строке) в рабочей папке сервера; имя задаётся
     * свойством metalocker.limitsFile.
     */
    private final File storage = new File(System.getProperty("metalocker.limitsFile", "metalocker_limits.json"));

    /**
     * In-memory copy of the file in file order; indexOf positions refer to this list and save
     * writes it back whole.
     */
    private final List<Document> records = new ArrayList<>();

    public LimitsRepository() {

        instance =  this;

        // buildStartMap is handed to Invoke.server instead of being called here, so whether and
        // when the file is loaded depends on that call.
        Invoke.server(this::buildStartMap);
    }

    public void buildStartMap() {
        // Cleared first so that loading again does not add the file's records to the list twice.
        records.clear();
        // With no file, records stays empty and the list hash below is taken over empty entries.
        if (storage.isFile()) {
            try {
                for (String line : Files.readAllLines(storage.toPath(), StandardCharsets.UTF_8)) {
                    // Blank lines are skipped; every other line must parse as one JSON document.
                    if (!line.trim().isEmpty()) records.add(Document.parse(line));
                }
            } catch (IOException e) {
                // A read failure is rethrown unchecked; records is already cleared by then, but
                // the maps are not touched because putLimit runs later.
                throw new UncheckedIOException(e);
            }
        }
        // All records are decoded before any is put, so a document that fails to decode stops the
        // load before the maps change.
        List<LimitData> limits = records.stream().map(this::documentToLimitData).collect(Collectors.toList());
        limits.forEach(this::putLimit);
        // Each table that got a limit, and the list, is hashed once, when all are in.
        limits.stream().mapToInt(LimitsRepository::marker).distinct().forEach(this::updateSelectedHash);
        hashLimitObjects = limitObjects.entries.hashCode();
    }

    /**
     * Adds a record unless one with the same item, NBT, meta, scope and type is stored already.
     */
    public boolean add(LimitData data) {
        // A duplicate key returns false with nothing changed; otherwise the result is save's,
        // which is true or throws.
        if (indexOf(data) >= 0) return false;
        records.add(limitDataToDocument(data));
        putLimit(data);
        return save(data);
    }

    /**
     * Replaces the stored record with the same item, NBT, meta, scope and type; false when there is none.
     */
    public boolean updateLimitData(LimitData data) {
        int index = indexOf(data);
        if (index < 0) return false;
        // The old entry is removed using the stored record, not the argument, because the type
        // table is keyed by limit name and meta; if the name changed, putting the new entry alone
        // would leave the old key behind.
        removeLimit(documentToLimitData(records.get(index)));
        records.set(index, limitDataToDocument(data));
        putLimit(data);
        // Type and scope are part of the match, so the old and new records share a marker and the
        // one table refresh in save covers both.
        return save(data);
    }

    public boolean remove(LimitData data) {
        int index = indexOf(data);
        if (index < 0) return false;
        // records.remove returns the stored document, whose name is the one the type table was
        // keyed with; the argument only has to match on the five key fields.
        removeLimit(documentToLimitData(records.remove(index)));
        return save(data);
    }

    /**
     * Linear scan that decodes every stored document; limit name, count and group are not
     * compared, so records that differ only in those count as the same.
     */
    private int indexOf(LimitData data) {
        for (int i = 0; i < records.size(); i++) {
            LimitData stored = documentToLimitData(records.get(i));
            if (stored.getLimitItemId().equals(data.getLimitItemId()) && stored.getNbt().equals(data.getNbt()) && stored.getMeta() == data.getMeta()
                    && stored.isWorldLimit() == data.isWorldLimit() && stored.getType().equals(data.getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Once a change of this limit is in: refreshes the hash of its table and that of the list,
     * then writes the file.
     */
    private boolean save(LimitData data) {
        // The hashes are refreshed before the write, so when the write throws, the maps and hashes
        // already hold the change but the file does not.
        updateSelectedHash(marker(data));
        hashLimitObjects = limitObjects.entries.hashCode();
        try {
            // The whole file is rewritten with one document per line, the layout buildStartMap
            // reads.
            Files.write(storage.toPath(), records.stream().map(Document::toJson).collect(Collectors.toList()), StandardCharsets.UTF_8);
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Puts the limit into limitObjects and into the table of its type and scope, keyed by name and meta.
     */
    private void putLimit(LimitData data) {
        LimitObject limitObject = LimitObject.of(data.getLimitItemId(), data.getLimitName(), data.getNbt(), data.getMeta(), data.getLimitCount(), data.isWorldLimit(), data.getType(), data.getGroupName(), convertGroupDataToGroupLimitObject(data.getGroup()));
        limitObjects.put(data.getLimitItemId(), data.getNbt(), data.getMeta(), data.isWorldLimit(), data.getType(), limitObject);
        // Index 1 of the type's table pair is the world-scope table and index 0 is the other, the
        // same choice marker makes.
        LimitTypeEnum.getByName(data.getType()).getHashMaps()[data.isWorldLimit() ? 1 : 0].put(LimitWorldObject.of(data.getLimitName(), data.getMeta()), limitObject);
    }

    private void removeLimit(LimitData data) {
        // Removes by the same keys putLimit used, so it needs the stored record's name and meta.
        limitObjects.removeFull(data.getLimitItemId(), data.getNbt(), data.getMeta(), data.isWorldLimit(), data.getType());
        LimitTypeEnum.getByName(data.getType()).getHashMaps()[data.isWorldLimit() ? 1 : 0].remove(LimitWorldObject.of(data.getLimitName(), data.getMeta()));
    }

    /**
     * The marker of the limit's table: its type's chunk or world one.
     */
    private static int marker(LimitData data) {
        return LimitTypeEnum.getByName(data.getType()).getMarkers()[data.isWorldLimit() ? 1 : 0];
    }

    /**
     * These keys must match the ones documentToLimitData reads, because the file holds exactly
     * these documents.
     */
    public Document limitDataToDocument(LimitData limitData) {
        return new Document()
                .append("limitItemId", limitData.getLimitItemId())
                .append("limitName", limitData.getLimitName())
                .append("nbt", limitData.getNbt())
                .append("meta", limitData.getMeta())
                .append("limitCount", limitData.getLimitCount())
                .append("isWorldLimit", limitData.isWorldLimit())
                .append("type", limitData.getType())
                .append("groupName", limitData.getGroupName())
                .append("group", limitData.getGroup());
    }

    @SuppressWarnings("unchecked")
    public LimitData documentToLimitData(Document document) {
        // The group list is read as nested documents and copied into a new ArrayList before it
        // goes into LimitData.
        return LimitData.of(document.getString("limitItemId"), document.getString("limitName"), document.getString("nbt"), document.getInteger("meta"), document.getInteger("limitCount"), document.getBoolean("isWorldLimit"), document.getString("type"), document.getString("groupName"), new ArrayList<>(document.getList("group", Document.class)));
    }

    /**
     * Checks the markers of every type. Each slot whose marker equals the argument gets its
     * table's current hashCode, so a marker that matches no slot changes nothing and one shared by
     * several slots refreshes all of them.
     */
    public void updateSelectedHash(int marker) {
        Arrays.stream(LimitTypeEnum.values).forEach(limitTypeEnum -> IntStream.range(0, limitTypeEnum.getMarkers().length).forEach(value -> {
            if (limitTypeEnum.getMarkers()[value] == marker) {
                limitTypeEnum.getHashCode()[value] = limitTypeEnum.getHashMaps()[value].hashCode();
            }
        }));


    }

    /**
     * Turns each nested group document into a GroupLimitObject in list order; an empty list gives
     * an empty group.
     */
    private ArrayList<GroupLimitObject> convertGroupDataToGroupLimitObject(List<Document> documents) {
        ArrayList<GroupLimitObject> group = new ArrayList<>();
        for (Document document : documents) {
            GroupData groupData = documentToGroupData(document);
            group.add(GroupLimitObject.of(groupData.getLimitItemId(), groupData.getLimitName(), groupData.getNbt(), groupData.getMeta(), groupData.getType()));
        }

        return group;
    }

    public GroupData documentToGroupData(Document document) {
        // Reads the same five keys that groupDataToDocument writes.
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
