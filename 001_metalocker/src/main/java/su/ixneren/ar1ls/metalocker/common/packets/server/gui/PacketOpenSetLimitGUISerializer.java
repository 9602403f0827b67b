/*
 * Converts PacketOpenSetLimitGUI to and from a Netty ByteBuf for the networking library. serialize
 * and unserialize pass through Generic helpers to Concretic ones, which walk the packet, its list
 * of LimitObject and each object's nested list of GroupLimitObject field by field. The read side
 * must consume fields in exactly the order the write side emits them, because the buffer holds no
 * names or tags: reordering a single field in one method shifts every later read. Each list is
 * written as a four-byte size followed by its elements.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server.gui;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;

@SerializerMark(packetClass = PacketOpenSetLimitGUI.class)
public class PacketOpenSetLimitGUISerializer implements ISerializer<PacketOpenSetLimitGUI> {
    @Override
    public void serialize(PacketOpenSetLimitGUI value, ByteBuf acc) {
        serialize_PacketOpenSetLimitGUI_Generic(value, acc);
    }

    @Override
    public PacketOpenSetLimitGUI unserialize(ByteBuf buf) {
        return unserialize_PacketOpenSetLimitGUI_Generic(buf);
    }

    /**
     * Writes the element count first so the reader knows how many groups follow; a null list
     * throws NullPointerException on size().
     */
    void serialize_ArrayList_of_GroupLimitObject_Generic(ArrayList<GroupLimitObject> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (GroupLimitObject e : value) {
            serialize_GroupLimitObject_Generic(e, acc);
        }
    }

    /**
     * Reads the count written by the serializer and then that many groups; a count of zero or
     * below skips the loop and yields an empty list.
     */
    ArrayList<GroupLimitObject> unserialize_ArrayList_of_GroupLimitObject_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList value = new ArrayList<>();
        for (int i=0; i<size; i++) {
            GroupLimitObject e = unserialize_GroupLimitObject_Generic(buf);
            value.add(e);
        }
        return value;
    }

    /**
     * Same layout as the group list: count, then each LimitObject in list order, so the receiving
     * side rebuilds the list in the sender's order.
     */
    void serialize_List_of_LimitObject_Generic(List<LimitObject> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (LimitObject e : value) {
            serialize_LimitObject_Generic(e, acc);
        }
    }

    List<LimitObject> unserialize_List_of_LimitObject_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList value = new ArrayList<>();
        for (int i=0; i<size; i++) {
            LimitObject e = unserialize_LimitObject_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_GroupLimitObject_Generic(GroupLimitObject value, ByteBuf acc) {
        serialize_GroupLimitObject_Concretic(value, acc);
    }

    GroupLimitObject unserialize_GroupLimitObject_Generic(ByteBuf buf) {
        return unserialize_GroupLimitObject_Concretic(buf);
    }

    /**
     * Five fields in this order: id, name, nbt, meta, type. LimitObject starts with the same four
     * fields but adds count and world flag before type, and group name and group list after it, so
     * the two layouts are not interchangeable.
     */
    void serialize_GroupLimitObject_Concretic(GroupLimitObject value, ByteBuf acc) {
        serialize_String_Generic(value.limitItemId, acc);
        serialize_String_Generic(value.limitName, acc);
        serialize_String_Generic(value.nbt, acc);
        serialize_Int_Generic(value.meta, acc);
        serialize_String_Generic(value.type, acc);
    }

    GroupLimitObject unserialize_GroupLimitObject_Concretic(ByteBuf buf) {
        GroupLimitObject value = new GroupLimitObject();
        value.limitItemId = unserialize_String_Generic(buf);
        value.limitName = unserialize_String_Generic(buf);
        value.nbt = unserialize_String_Generic(buf);
        value.meta = unserialize_Int_Generic(buf);
        value.type = unserialize_String_Generic(buf);
        return value;
    }

    void serialize_LimitObject_Generic(LimitObject value, ByteBuf acc) {
        serialize_LimitObject_Concretic(value, acc);
    }

    LimitObject unserialize_LimitObject_Generic(ByteBuf buf) {
        return unserialize_LimitObject_Concretic(buf);
    }

    /**
     * Nesting example: a limit with two groups writes its eight scalar fields, then the int 2,
     * then five fields for each group; unserialize_LimitObject_Concretic reads them back in that
     * same sequence.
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
        serialize_ArrayList_of_GroupLimitObject_Generic(value.group, acc);
    }

    LimitObject unserialize_LimitObject_Concretic(ByteBuf buf) {
        LimitObject value = new LimitObject();
        value.limitItemId = unserialize_String_Generic(buf);
        value.limitName = unserialize_String_Generic(buf);
        value.nbt = unserialize_String_Generic(buf);
        value.meta = unserialize_Int_Generic(buf);
        value.limitCount = unserialize_Int_Generic(buf);
        value.isWorldLimit = unserialize_Boolean_Generic(buf);
        value.type = unserialize_String_Generic(buf);
        value.groupName = unserialize_String_Generic(buf);
        value.group = unserialize_ArrayList_of_GroupLimitObject_Generic(buf);
        return value;
    }

    void serialize_PacketOpenSetLimitGUI_Generic(PacketOpenSetLimitGUI value, ByteBuf acc) {
        serialize_PacketOpenSetLimitGUI_Concretic(value, acc);
    }

    PacketOpenSetLimitGUI unserialize_PacketOpenSetLimitGUI_Generic(ByteBuf buf) {
        return unserialize_PacketOpenSetLimitGUI_Concretic(buf);
    }

    /**
     * Packet layout is slotId as an int, then the limit list. For slotId 3 and an empty list the
     * buffer receives int 3 followed by int 0.
     */
    void serialize_PacketOpenSetLimitGUI_Concretic(PacketOpenSetLimitGUI value, ByteBuf acc) {
        serialize_Int_Generic(value.getSlotId(), acc);
        serialize_List_of_LimitObject_Generic(value.getLimitObjects(), acc);
    }

    PacketOpenSetLimitGUI unserialize_PacketOpenSetLimitGUI_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so slotId is read before the list,
        // matching the write order.
        PacketOpenSetLimitGUI value = new PacketOpenSetLimitGUI(
                unserialize_Int_Generic(buf),
                unserialize_List_of_LimitObject_Generic(buf)
        );
        return value;
    }
}
