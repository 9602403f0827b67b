/*
 * Converts PacketUpdateLimitObjectsServer to and from a Netty ByteBuf as a flat sequence: marker
 * int, hash int, then the CollectionHelper's six collections. Each type has a Generic method that
 * only delegates to a Concretic method holding the field order, and collections are written as a
 * writeInt count followed by that many elements. Decoding walks the identical order, so a field
 * added, removed or moved in one serialize method must be mirrored in its unserialize partner or
 * every later read shifts. Decoded collections always come back as ArrayList, whatever type was
 * sent.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collection;

import lombok.val;

import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.packets.helpers.CollectionHelper;

@SerializerMark(packetClass = PacketUpdateLimitObjectsServer.class)
public class PacketUpdateLimitObjectsServerSerializer
    implements ISerializer<PacketUpdateLimitObjectsServer> {

    @Override
    public void serialize(PacketUpdateLimitObjectsServer _val, ByteBuf _acc) {
        serialize_PacketUpdateLimitObjectsServer_Generic(_val, _acc);
    }

    @Override
    public PacketUpdateLimitObjectsServer unserialize(ByteBuf _buf) {
        return unserialize_PacketUpdateLimitObjectsServer_Generic(_buf);
    }

    /**
     * Writes a 4-byte count and then each group entry; the list must be non-null because size() is
     * called on it. Three entries become count 3 followed by three five-field records.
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
     * Reads the count first and loops that many times; a count of zero, or a negative one, yields
     * an empty list because the loop condition fails at once.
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
     * Same count-then-elements layout, used for the helper's isWorldLimits list.
     */
    void serialize_Collection_of_Boolean_Generic(Collection<Boolean> _val, ByteBuf _acc) {
        _acc.writeInt(_val.size());
        for (Boolean e : _val) {
            serialize_Boolean_Generic(e, _acc);
        }
    }

    /**
     * Returns an ArrayList even when the sender held another Collection type, with elements in the
     * sender's iteration order.
     */
    Collection<Boolean> unserialize_Collection_of_Boolean_Generic(ByteBuf _buf) {
        val size = _buf.readInt();
        val _val = new ArrayList<Boolean>();
        for (int i = 0; i < size; i++) {
            val e = unserialize_Boolean_Generic(_buf);
            _val.add(e);
        }
        return _val;
    }

    /**
     * Holds the helper's metas list in the same count-then-elements layout.
     */
    void serialize_Collection_of_Int_Generic(Collection<Integer> _val, ByteBuf _acc) {
        _acc.writeInt(_val.size());
        for (Integer e : _val) {
            serialize_Int_Generic(e, _acc);
        }
    }

    Collection<Integer> unserialize_Collection_of_Int_Generic(ByteBuf _buf) {
        val size = _buf.readInt();
        val _val = new ArrayList<Integer>();
        for (int i = 0; i < size; i++) {
            val e = unserialize_Int_Generic(_buf);
            _val.add(e);
        }
        return _val;
    }

    /**
     * Used three times by the helper encoder, for item names, nbts and types, each with its own
     * count prefix.
     */
    void serialize_Collection_of_String_Generic(Collection<String> _val, ByteBuf _acc) {
        _acc.writeInt(_val.size());
        for (String e : _val) {
            serialize_String_Generic(e, _acc);
        }
    }

    Collection<String> unserialize_Collection_of_String_Generic(ByteBuf _buf) {
        val size = _buf.readInt();
        val _val = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            val e = unserialize_String_Generic(_buf);
            _val.add(e);
        }
        return _val;
    }

    /**
     * Each LimitObject is written in full, including its nested group list, so element sizes vary
     * and the reader must decode every element to reach the next.
     */
    void serialize_Collection_of_LimitObject_Generic(
        Collection<LimitObject> _val,
        ByteBuf _acc
    ) {
        _acc.writeInt(_val.size());
        for (LimitObject e : _val) {
            serialize_LimitObject_Generic(e, _acc);
        }
    }

    Collection<LimitObject> unserialize_Collection_of_LimitObject_Generic(ByteBuf _buf) {
        val size = _buf.readInt();
        val _val = new ArrayList<LimitObject>();
        for (int i = 0; i < size; i++) {
            val e = unserialize_LimitObject_Generic(_buf);
            _val.add(e);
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
     * Five fields in fixed order: item id, name, nbt, meta, type; unlike LimitObject there is no
     * count, world flag or nested group.
     */
    void serialize_GroupLimitObject_Concretic(GroupLimitObject _val, ByteBuf _acc) {
        serialize_String_Generic(_val.limitItemId, _acc);
        serialize_String_Generic(_val.limitName, _acc);
        serialize_String_Generic(_val.nbt, _acc);
        serialize_Int_Generic(_val.meta, _acc);
        serialize_String_Generic(_val.type, _acc);
    }

    GroupLimitObject unserialize_GroupLimitObject_Concretic(ByteBuf _buf) {
        // Built empty and filled field by field, so the reads must run in the same order as the
        // writes above.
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
     * Nine fields; the group list goes last, so a LimitObject with an empty group ends in a zero
     * count and nothing more.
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
        // Nesting stops at one level: group entries are GroupLimitObject, which carries no nested
        // list.
        _val.group = unserialize_ArrayList_of_GroupLimitObject_Generic(_buf);
        return _val;
    }

    void serialize_CollectionHelper_Generic(CollectionHelper _val, ByteBuf _acc) {
        serialize_CollectionHelper_Concretic(_val, _acc);
    }

    CollectionHelper unserialize_CollectionHelper_Generic(ByteBuf _buf) {
        return unserialize_CollectionHelper_Concretic(_buf);
    }

    /**
     * Six collections in this order; each has its own count, so nothing here ties their lengths
     * together.
     */
    void serialize_CollectionHelper_Concretic(CollectionHelper _val, ByteBuf _acc) {
        serialize_Collection_of_String_Generic(_val.itemNames, _acc);
        serialize_Collection_of_String_Generic(_val.nbts, _acc);
        serialize_Collection_of_Int_Generic(_val.metas, _acc);
        serialize_Collection_of_Boolean_Generic(_val.isWorldLimits, _acc);
        serialize_Collection_of_String_Generic(_val.types, _acc);
        serialize_Collection_of_LimitObject_Generic(_val.limitObjects, _acc);
    }

    CollectionHelper unserialize_CollectionHelper_Concretic(ByteBuf _buf) {
        // Assigns fields directly after the no-argument constructor, mirroring the write order of
        // the method above.
        val _val = new CollectionHelper();
        _val.itemNames = unserialize_Collection_of_String_Generic(_buf);
        _val.nbts = unserialize_Collection_of_String_Generic(_buf);
        _val.metas = unserialize_Collection_of_Int_Generic(_buf);
        _val.isWorldLimits = unserialize_Collection_of_Boolean_Generic(_buf);
        _val.types = unserialize_Collection_of_String_Generic(_buf);
        _val.limitObjects = unserialize_Collection_of_LimitObject_Generic(_buf);
        return _val;
    }

    void serialize_PacketUpdateLimitObjectsServer_Generic(
        PacketUpdateLimitObjectsServer _val,
        ByteBuf _acc
    ) {
        serialize_PacketUpdateLimitObjectsServer_Concretic(_val, _acc);
    }

    PacketUpdateLimitObjectsServer unserialize_PacketUpdateLimitObjectsServer_Generic(
        ByteBuf _buf
    ) {
        return unserialize_PacketUpdateLimitObjectsServer_Concretic(_buf);
    }

    void serialize_PacketUpdateLimitObjectsServer_Concretic(
        PacketUpdateLimitObjectsServer _val,
        ByteBuf _acc
    ) {
        // Marker first, then hash code, then the helper; the reader depends on this exact order.
        serialize_Int_Generic(_val.getMarker(), _acc);
        serialize_Int_Generic(_val.getHashCode(), _acc);
        serialize_CollectionHelper_Generic(_val.getHelper(), _acc);
    }

    PacketUpdateLimitObjectsServer unserialize_PacketUpdateLimitObjectsServer_Concretic(
        ByteBuf _buf
    ) {
        // Java evaluates constructor arguments left to right, so the first int read becomes the
        // marker and the second the hash code, matching the write order.
        val _val = new PacketUpdateLimitObjectsServer(
            unserialize_Int_Generic(_buf),
            unserialize_Int_Generic(_buf),
            unserialize_CollectionHelper_Generic(_buf)
        );
        return _val;
    }
}
