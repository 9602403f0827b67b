/*
 * Converts PacketUpdateLimit to and from a ByteBuf: the marker int, then a map from
 * LimitWorldObject keys to LimitObject values. The map is written as a writeInt entry count
 * followed by alternating key and value records, and each type's Generic method delegates to a
 * Concretic one that fixes its field order. Read and write orders must stay aligned, since fields
 * carry no names or tags. LimitObject and GroupLimitObject use the same layouts as the
 * limit-objects packet serializer.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.val;

import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

@SerializerMark(packetClass = PacketUpdateLimit.class)
public class PacketUpdateLimitSerializer implements ISerializer<PacketUpdateLimit> {

    @Override
    public void serialize(PacketUpdateLimit _val, ByteBuf _acc) {
        serialize_PacketUpdateLimit_Generic(_val, _acc);
    }

    @Override
    public PacketUpdateLimit unserialize(ByteBuf _buf) {
        return unserialize_PacketUpdateLimit_Generic(_buf);
    }

    /**
     * Writes the group count and then each entry; the list must be non-null because its size is
     * read.
     */
    void serialize_ArrayList_of_GroupLimitObject_Generic(
        ArrayList<GroupLimitObject> _val,
        ByteBuf _acc
    ) {
        _acc.writeInt(_val.size());
        for (GroupLimitObject e : _val) {
            serialize_GroupLimitObject_Generic(e, _acc);
        }
    }

    /**
     * A zero or negative count yields an empty ArrayList, since the loop body never runs.
     */
    ArrayList<GroupLimitObject> unserialize_ArrayList_of_GroupLimitObject_Generic(ByteBuf _buf) {
        val size = _buf.readInt();
        val _val = new ArrayList<GroupLimitObject>();
        for (int i = 0; i < size; i++) {
            val e = unserialize_GroupLimitObject_Generic(_buf);
            _val.add(e);
        }
        return _val;
    }

    /**
     * Iterates entrySet, so wire order follows HashMap iteration order rather than insertion
     * order; the reader rebuilds with put, so order does not matter. Two entries become count 2,
     * key 1, value 1, key 2, value 2.
     */
    void serialize_HashMap_of_LimitWorldObject_LimitObject_Generic(
        HashMap<LimitWorldObject, LimitObject> _val,
        ByteBuf _acc
    ) {
        _acc.writeInt(_val.size());
        for (val entry : _val.entrySet()) {
            val k = entry.getKey();
            val v = entry.getValue();
            serialize_LimitWorldObject_Generic(k, _acc);
            serialize_LimitObject_Generic(v, _acc);
        }
    }

    /**
     * Keys are hashed through LimitWorldObject's own equals and hashCode; if two decoded keys are
     * equal, the later value replaces the earlier and the map ends up smaller than the count read.
     */
    HashMap<LimitWorldObject, LimitObject> unserialize_HashMap_of_LimitWorldObject_LimitObject_Generic(
        ByteBuf _buf
    ) {
        val size = _buf.readInt();
        val _val = new HashMap<LimitWorldObject, LimitObject>();
        for (int i = 0; i < size; i++) {
            val k = unserialize_LimitWorldObject_Generic(_buf);
            val v = unserialize_LimitObject_Generic(_buf);
            _val.put(k, v);
        }
        return _val;
    }

    void serialize_GroupLimitObject_Generic(GroupLimitObject _val, ByteBuf _acc) {
        serialize_GroupLimitObject_Concretic(_val, _acc);
    }

    GroupLimitObject unserialize_GroupLimitObject_Generic(ByteBuf _buf) {
        return unserialize_GroupLimitObject_Concretic(_buf);
    }

    /**
     * Same five-field order as in the limit-objects serializer, keeping the group records of both
     * packets identical on the wire.
     */
    void serialize_GroupLimitObject_Concretic(GroupLimitObject _val, ByteBuf _acc) {
        serialize_String_Generic(_val.limitItemId, _acc);
        serialize_String_Generic(_val.limitName, _acc);
        serialize_String_Generic(_val.nbt, _acc);
        serialize_Int_Generic(_val.meta, _acc);
        serialize_String_Generic(_val.type, _acc);
    }

    /**
     * Fields are assigned in the write order above; swapping two string reads would still decode
     * but put values in the wrong fields.
     */
    GroupLimitObject unserialize_GroupLimitObject_Concretic(ByteBuf _buf) {
        val _val = new GroupLimitObject();
        _val.limitItemId = unserialize_String_Generic(_buf);
        _val.limitName = unserialize_String_Generic(_buf);
        _val.nbt = unserialize_String_Generic(_buf);
        _val.meta = unserialize_Int_Generic(_buf);
        _val.type = unserialize_String_Generic(_buf);
        return _val;
    }

    void serialize_LimitObject_Generic(LimitObject _val, ByteBuf _acc) {
        serialize_LimitObject_Concretic(_val, _acc);
    }

    LimitObject unserialize_LimitObject_Generic(ByteBuf _buf) {
        return unserialize_LimitObject_Concretic(_buf);
    }

    /**
     * Nine fields ending with the nested group list; the count and the world flag sit between meta
     * and type.
     */
    void serialize_LimitObject_Concretic(LimitObject _val, ByteBuf _acc) {
        serialize_String_Generic(_val.limitItemId, _acc);
        serialize_String_Generic(_val.limitName, _acc);
        serialize_String_Generic(_val.nbt, _acc);
        serialize_Int_Generic(_val.meta, _acc);
        serialize_Int_Generic(_val.limitCount, _acc);
        serialize_Boolean_Generic(_val.isWorldLimit, _acc);
        serialize_String_Generic(_val.type, _acc);
        serialize_String_Generic(_val.groupName, _acc);
        serialize_ArrayList_of_GroupLimitObject_Generic(_val.group, _acc);
    }

    /**
     * Rebuilds the value through the no-argument constructor, reading the nine fields in write
     * order.
     */
    LimitObject unserialize_LimitObject_Concretic(ByteBuf _buf) {
        val _val = new LimitObject();
        _val.limitItemId = unserialize_String_Generic(_buf);
        _val.limitName = unserialize_String_Generic(_buf);
        _val.nbt = unserialize_String_Generic(_buf);
        _val.meta = unserialize_Int_Generic(_buf);
        _val.limitCount = unserialize_Int_Generic(_buf);
        _val.isWorldLimit = unserialize_Boolean_Generic(_buf);
        _val.type = unserialize_String_Generic(_buf);
        _val.groupName = unserialize_String_Generic(_buf);
        _val.group = unserialize_ArrayList_of_GroupLimitObject_Generic(_buf);
        return _val;
    }

    void serialize_LimitWorldObject_Generic(LimitWorldObject _val, ByteBuf _acc) {
        serialize_LimitWorldObject_Concretic(_val, _acc);
    }

    LimitWorldObject unserialize_LimitWorldObject_Generic(ByteBuf _buf) {
        return unserialize_LimitWorldObject_Concretic(_buf);
    }

    /**
     * A key carries only the limit name and meta; the rest of the limit data travels in the paired
     * value.
     */
    void serialize_LimitWorldObject_Concretic(LimitWorldObject _val, ByteBuf _acc) {
        serialize_String_Generic(_val.limitName, _acc);
        serialize_Int_Generic(_val.meta, _acc);
    }

    LimitWorldObject unserialize_LimitWorldObject_Concretic(ByteBuf _buf) {
        // Filled in write order: name, then meta.
        val _val = new LimitWorldObject();
        _val.limitName = unserialize_String_Generic(_buf);
        _val.meta = unserialize_Int_Generic(_buf);
        return _val;
    }

    void serialize_PacketUpdateLimit_Generic(PacketUpdateLimit _val, ByteBuf _acc) {
        serialize_PacketUpdateLimit_Concretic(_val, _acc);
    }

    PacketUpdateLimit unserialize_PacketUpdateLimit_Generic(ByteBuf _buf) {
        return unserialize_PacketUpdateLimit_Concretic(_buf);
    }

    /**
     * Marker first, then the map; the reader expects exactly this order.
     */
    void serialize_PacketUpdateLimit_Concretic(PacketUpdateLimit _val, ByteBuf _acc) {
        serialize_Int_Generic(_val.getMarker(), _acc);
        serialize_HashMap_of_LimitWorldObject_LimitObject_Generic(_val.getHashMap(), _acc);
    }

    PacketUpdateLimit unserialize_PacketUpdateLimit_Concretic(ByteBuf _buf) {
        // Constructor arguments evaluate left to right, so the marker int is read before the map.
        val _val = new PacketUpdateLimit(
            unserialize_Int_Generic(_buf),
            unserialize_HashMap_of_LimitWorldObject_LimitObject_Generic(_buf)
        );
        return _val;
    }
}
