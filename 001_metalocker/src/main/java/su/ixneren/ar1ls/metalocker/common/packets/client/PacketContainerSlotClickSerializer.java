/*
 * Writes and reads the slot-click packet as bytes: an int slot id, then the helper map as an int
 * entry count followed by each key and its helper. Each helper is four fields in fixed order: name
 * string, meta int, NBT string and stack size int. Every Generic method only forwards to its
 * Concretic twin. Read order must match write order field for field, or every later value comes
 * from the wrong bytes.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import su.ixneren.ar1ls.metalocker.common.packets.helpers.ItemStackHelper;

@SerializerMark(
    packetClass = PacketContainerSlotClick.class
)
public class PacketContainerSlotClickSerializer implements ISerializer<PacketContainerSlotClick> {
    /**
     * Entries go out in HashMap iteration order, which is unspecified, but the reader puts by key,
     * so that order does not matter.
     */
    void serialize_HashMap_of_String_ItemStackHelper_Generic(HashMap<String, ItemStackHelper> value, ByteBuf acc) {
        int size = value.size();
        acc.writeInt(size);

        for(Map.Entry<String, ItemStackHelper> entry : value.entrySet()) {
            String k = entry.getKey();
            ItemStackHelper v = entry.getValue();
            serialize_String_Generic(k, acc);
            serialize_ItemStackHelper_Generic(v, acc);
        }
    }

    HashMap<String, ItemStackHelper> unserialize_HashMap_of_String_ItemStackHelper_Generic(ByteBuf buf) {
        // This count drives the loop, and a zero or negative count yields an empty map.
        int size = buf.readInt();
        HashMap<String, ItemStackHelper> value = new HashMap<>();

        for(int i = 0; i < size; ++i) {
            String k = unserialize_String_Generic(buf);
            ItemStackHelper v = unserialize_ItemStackHelper_Generic(buf);
            // A key sent twice keeps the value read last, since put overwrites.
            value.put(k, v);
        }

        return value;
    }

    public void serialize(PacketContainerSlotClick value, ByteBuf acc) {
        serialize_PacketContainerSlotClick_Generic(value, acc);
    }

    public PacketContainerSlotClick unserialize(ByteBuf buf) {
        return unserialize_PacketContainerSlotClick_Generic(buf);
    }

    void serialize_PacketContainerSlotClick_Generic(PacketContainerSlotClick value, ByteBuf acc) {
        serialize_PacketContainerSlotClick_Concretic(value, acc);
    }

    PacketContainerSlotClick unserialize_PacketContainerSlotClick_Generic(ByteBuf buf) {
        return unserialize_PacketContainerSlotClick_Concretic(buf);
    }

    void serialize_PacketContainerSlotClick_Concretic(PacketContainerSlotClick value, ByteBuf acc) {
        serialize_Int_Generic(value.getSlotId(), acc);
        serialize_HashMap_of_String_ItemStackHelper_Generic(value.getStackHelpers(), acc);
    }

    PacketContainerSlotClick unserialize_PacketContainerSlotClick_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the slot id is read before the
        // map, matching the write order.
        PacketContainerSlotClick value = new PacketContainerSlotClick(unserialize_Int_Generic(buf), unserialize_HashMap_of_String_ItemStackHelper_Generic(buf));
        return value;
    }

    void serialize_ItemStackHelper_Generic(ItemStackHelper value, ByteBuf acc) {
        serialize_ItemStackHelper_Concretic(value, acc);
    }

    ItemStackHelper unserialize_ItemStackHelper_Generic(ByteBuf buf) {
        return unserialize_ItemStackHelper_Concretic(buf);
    }

    void serialize_ItemStackHelper_Concretic(ItemStackHelper value, ByteBuf acc) {
        serialize_String_Generic(value.itemName, acc);
        serialize_Int_Generic(value.itemMeta, acc);
        serialize_String_Generic(value.itemNBT, acc);
        serialize_Int_Generic(value.itemStackSize, acc);
    }

    ItemStackHelper unserialize_ItemStackHelper_Concretic(ByteBuf buf) {
        // Fields are filled one by one in the order serialize_ItemStackHelper_Concretic wrote
        // them.
        ItemStackHelper value = new ItemStackHelper();
        value.itemName = unserialize_String_Generic(buf);
        value.itemMeta = unserialize_Int_Generic(buf);
        value.itemNBT = unserialize_String_Generic(buf);
        value.itemStackSize = unserialize_Int_Generic(buf);
        return value;
    }
}
