/*
 * Encodes and decodes PacketUpdateOrCreateLimit on a Netty ByteBuf, registered with the elegant
 * networking library by SerializerMark. The packet is written as slotId, then the remove flag,
 * then a LimitObject whose group list is a count-prefixed run of GroupLimitObject records. Every
 * write has a matching read in the same position, so adding or reordering a field means changing
 * both halves together. The LimitObject and GroupLimitObject layouts here are the same as in the
 * collection packet's serializer.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;

@SerializerMark(packetClass = PacketUpdateOrCreateLimit.class)
public class PacketUpdateOrCreateLimitSerializer implements ISerializer<su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateOrCreateLimit> {

    @Override
    public void serialize(PacketUpdateOrCreateLimit value, ByteBuf acc) {
        // The public methods only forward into the Generic and Concretic chain.
        serialize_PacketUpdateOrCreateLimit_Generic(value, acc);
    }

    @Override
    public su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateOrCreateLimit unserialize(ByteBuf buf) {
        return unserialize_PacketUpdateOrCreateLimit_Generic(buf);
    }

    void serialize_ArrayList_of_GroupLimitObject_Generic(ArrayList value, ByteBuf acc) {
        // The size goes first as a 4-byte int so the reader knows how many records follow; three
        // groups give the int 3 and then three records.
        acc.writeInt(value.size());
        for (Object element : ((ArrayList<?>) value))
            serialize_GroupLimitObject_Generic(((GroupLimitObject) element), acc);
    }

    ArrayList unserialize_ArrayList_of_GroupLimitObject_Generic(ByteBuf buf) {
        // A zero or negative count produces an empty list; any other count reads that many
        // five-field records.
        int size = buf.readInt();
        ArrayList list = new ArrayList();
        for (int i = 0; i < size; i++) {
            GroupLimitObject element = unserialize_GroupLimitObject_Generic(buf);
            list.add(element);
        }
        return list;
    }

    void serialize_GroupLimitObject_Generic(GroupLimitObject value, ByteBuf acc) {
        serialize_GroupLimitObject_Concretic(value, acc);
    }

    GroupLimitObject unserialize_GroupLimitObject_Generic(ByteBuf buf) {
        return unserialize_GroupLimitObject_Concretic(buf);
    }

    /**
     * Layout is id, name, nbt, meta, type, with meta the only int.
     */
    void serialize_GroupLimitObject_Concretic(GroupLimitObject value, ByteBuf acc) {
        serialize_String_Generic(value.limitItemId, acc);
        serialize_String_Generic(value.limitName, acc);
        serialize_String_Generic(value.nbt, acc);
        serialize_Int_Generic(value.meta, acc);
        serialize_String_Generic(value.type, acc);
    }

    GroupLimitObject unserialize_GroupLimitObject_Concretic(ByteBuf buf) {
        // Fields are assigned straight onto a new object in write order.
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
     * limitCount and isWorldLimit sit between meta and type, and the variable-length group list is
     * last.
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
        // A null group list throws NullPointerException at size().
        serialize_ArrayList_of_GroupLimitObject_Generic(value.group, acc);
    }

    /**
     * Mirrors serialize_LimitObject_Concretic field for field.
     */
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

    void serialize_PacketUpdateOrCreateLimit_Generic(PacketUpdateOrCreateLimit value, ByteBuf acc) {
        serialize_PacketUpdateOrCreateLimit_Concretic(value, acc);
    }

    PacketUpdateOrCreateLimit unserialize_PacketUpdateOrCreateLimit_Generic(ByteBuf buf) {
        return unserialize_PacketUpdateOrCreateLimit_Concretic(buf);
    }

    void serialize_PacketUpdateOrCreateLimit_Concretic(PacketUpdateOrCreateLimit value, ByteBuf acc) {
        // The order is slotId, remove, limitObject, and the constructor call in the reader relies
        // on it.
        serialize_Int_Generic(value.getSlotId(), acc);
        serialize_Boolean_Generic(value.isRemove(), acc);
        serialize_LimitObject_Generic(value.getLimitObject(), acc);
    }

    PacketUpdateOrCreateLimit unserialize_PacketUpdateOrCreateLimit_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the three reads take from the buffer in the
        // order they were written and line up with the Lombok constructor's parameter order
        // slotId, remove, limitObject.
        PacketUpdateOrCreateLimit packet = new PacketUpdateOrCreateLimit(
            unserialize_Int_Generic(buf),
            unserialize_Boolean_Generic(buf),
            unserialize_LimitObject_Generic(buf)
        );
        return packet;
    }
}
