/*
 * Converts a PacketUpdateCollection to and from a Netty ByteBuf for the elegant networking
 * library, which finds this class through the SerializerMark annotation. The two interface methods
 * go down a chain of Generic and Concretic helpers. The packet becomes its LimitObject, and the
 * LimitObject becomes eight scalar fields followed by a count-prefixed list of GroupLimitObject
 * records. No tags or field names are written, so the byte layout rests only on call order, and
 * each unserialize helper must read the same fields in the same order as its serialize twin.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;

@SerializerMark(packetClass = PacketUpdateCollection.class)
public class PacketUpdateCollectionSerializer implements ISerializer<su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateCollection> {

    @Override
    public void serialize(PacketUpdateCollection value, ByteBuf acc) {
        // Both entry points only forward; every layout decision lives in the Concretic methods
        // below.
        serialize_PacketUpdateCollection_Generic(value, acc);
    }

    @Override
    public su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateCollection unserialize(ByteBuf buf) {
        return unserialize_PacketUpdateCollection_Generic(buf);
    }

    /**
     * Writes a 4-byte size, then each element in iteration order; a list of two groups becomes the
     * int 2 followed by two five-field records, and an empty list is just the int 0. Elements are
     * cast to GroupLimitObject, so any other element type throws ClassCastException.
     */
    void serialize_ArrayList_of_GroupLimitObject_Generic(ArrayList value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (Object element : ((ArrayList<?>) value))
            serialize_GroupLimitObject_Generic(((GroupLimitObject) element), acc);
    }

    ArrayList unserialize_ArrayList_of_GroupLimitObject_Generic(ByteBuf buf) {
        // This count is the one written by the method above; a value of zero or less leaves the
        // loop unrun and yields an empty list.
        int size = buf.readInt();
        ArrayList list = new ArrayList();
        for (int i = 0; i < size; i++) {
            GroupLimitObject element = unserialize_GroupLimitObject_Generic(buf);
            list.add(element);
        }
        return list;
    }

    /**
     * Generic forwards to Concretic with nothing in between, here and for the other types.
     */
    void serialize_GroupLimitObject_Generic(GroupLimitObject value, ByteBuf acc) {
        serialize_GroupLimitObject_Concretic(value, acc);
    }

    GroupLimitObject unserialize_GroupLimitObject_Generic(ByteBuf buf) {
        return unserialize_GroupLimitObject_Concretic(buf);
    }

    /**
     * Field order is id, name, nbt, meta, type, and unserialize_GroupLimitObject_Concretic reads
     * them back in that same order.
     */
    void serialize_GroupLimitObject_Concretic(GroupLimitObject value, ByteBuf acc) {
        serialize_String_Generic(value.limitItemId, acc);
        serialize_String_Generic(value.limitName, acc);
        serialize_String_Generic(value.nbt, acc);
        serialize_Int_Generic(value.meta, acc);
        serialize_String_Generic(value.type, acc);
    }

    GroupLimitObject unserialize_GroupLimitObject_Concretic(ByteBuf buf) {
        // A fresh object is built and its public fields are set directly, in write order.
        GroupLimitObject groupLimit = new GroupLimitObject();
        groupLimit.limitItemId = unserialize_String_Generic(buf);
        groupLimit.limitName = unserialize_String_Generic(buf);
        groupLimit.nbt = unserialize_String_Generic(buf);
        groupLimit.meta = unserialize_Int_Generic(buf);
        groupLimit.type = unserialize_String_Generic(buf);
        return groupLimit;
    }

    void serialize_LimitObject_Generic(LimitObject value, ByteBuf acc) {
        serialize_LimitObject_Concretic(value, acc);
    }

    LimitObject unserialize_LimitObject_Generic(ByteBuf buf) {
        return unserialize_LimitObject_Concretic(buf);
    }

    /**
     * limitCount and isWorldLimit sit between meta and type, and the variable-length group list
     * comes last.
     */
    void serialize_LimitObject_Concretic(LimitObject value, ByteBuf acc) {
        serialize_String_Generic(value.limitItemId, acc);
        serialize_String_Generic(value.limitName, acc);
        serialize_String_Generic(value.nbt, acc);
        serialize_Int_Generic(value.meta, acc);
        serialize_Int_Generic(value.limitCount, acc);
        serialize_Boolean_Generic(value.isWorldLimit, acc);
        serialize_String_Generic(value.type, acc);
        serialize_String_Generic(value.groupName, acc);
        // group must be non-null, since its size() is called before any element is written.
        serialize_ArrayList_of_GroupLimitObject_Generic(value.group, acc);
    }

    LimitObject unserialize_LimitObject_Concretic(ByteBuf buf) {
        LimitObject limit = new LimitObject();
        limit.limitItemId = unserialize_String_Generic(buf);
        limit.limitName = unserialize_String_Generic(buf);
        limit.nbt = unserialize_String_Generic(buf);
        limit.meta = unserialize_Int_Generic(buf);
        limit.limitCount = unserialize_Int_Generic(buf);
        limit.isWorldLimit = unserialize_Boolean_Generic(buf);
        limit.type = unserialize_String_Generic(buf);
        limit.groupName = unserialize_String_Generic(buf);
        limit.group = unserialize_ArrayList_of_GroupLimitObject_Generic(buf);
        return limit;
    }

    void serialize_PacketUpdateCollection_Generic(PacketUpdateCollection value, ByteBuf acc) {
        serialize_PacketUpdateCollection_Concretic(value, acc);
    }

    PacketUpdateCollection unserialize_PacketUpdateCollection_Generic(ByteBuf buf) {
        return unserialize_PacketUpdateCollection_Concretic(buf);
    }

    /**
     * The packet's whole payload is its LimitObject; nothing else is written.
     */
    void serialize_PacketUpdateCollection_Concretic(PacketUpdateCollection value, ByteBuf acc) {
        serialize_LimitObject_Generic(value.getLimitObject(), acc);
    }

    PacketUpdateCollection unserialize_PacketUpdateCollection_Concretic(ByteBuf buf) {
        // Rebuilds the packet through its one-argument constructor from the decoded LimitObject.
        PacketUpdateCollection packet = new PacketUpdateCollection(unserialize_LimitObject_Generic(buf));
        return packet;
    }
}
