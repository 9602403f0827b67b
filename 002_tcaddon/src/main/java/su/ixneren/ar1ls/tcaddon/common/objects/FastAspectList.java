/*
 * Holds aspect amounts as doubles in a linked hash map, so iteration follows first insertion
 * order. writeToNBT and readFromNBT store the map under a label as a list of {key, amount}
 * compounds. The IMetaSerializable pair wraps that same compound in a byte array through
 * CompressedStreamTools. metaMods$readBytes builds a fresh list instead of filling this one.
 * Aspects whose tag no longer resolves are dropped on read.
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import it.unimi.dsi.fastutil.objects.Object2DoubleLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import lombok.SneakyThrows;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.lib.reflection.interfaces.IMetaSerializable;

import thaumcraft.api.aspects.Aspect;

public class FastAspectList extends Object2DoubleLinkedOpenHashMap<Aspect> implements IMetaSerializable {
    @SneakyThrows
    @Override
    public byte[] metaMods$writeBytes() {
        // The bytes carry the same compound writeToNBT builds, so they hold the "Aspects" label.
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        this.writeToNBT(nbtTagCompound);

        try (
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        ) {
            CompressedStreamTools.func_74800_a(nbtTagCompound, dataOutputStream);
            return byteArrayOutputStream.toByteArray();
        }
    }

    @SneakyThrows
    @Override
    public <T> T metaMods$readBytes(byte[] bufferByte) {
        try (
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bufferByte);
            DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        ) {
            FastAspectList fastAspectList = new FastAspectList();
            fastAspectList.readFromNBT(CompressedStreamTools.func_74794_a(dataInputStream));

            return (T) fastAspectList;
        }
    }

    public void readFromNBT(NBTTagCompound nbttagcompound) {
        readFromNBT(nbttagcompound, "Aspects");
    }

    public void readFromNBT(NBTTagCompound nbttagcompound, String labelName) {
        // Clearing first makes the map match the tag exactly; a missing label yields an empty list
        // of type 10 (compound), so the map ends empty.
        this.clear();
        NBTTagList nbttaglist = nbttagcompound.func_150295_c(labelName, 10);
        for (int j = 0; j < nbttaglist.func_74745_c(); j++) {
            NBTTagCompound aspectCompound = nbttaglist.func_150305_b(j);
            String aspectTag = aspectCompound.func_74779_i("key");
            double amount = aspectCompound.func_74769_h("amount");
            // An unknown tag gives null and is skipped; a repeated tag overwrites the amount but
            // keeps the position of its first entry.
            Aspect aspect = Aspect.getAspect(aspectTag);
            if (aspect != null) {
                this.put(aspect, amount);
            }
        }
    }

    public void writeToNBT(NBTTagCompound nbttagcompound) {
        writeToNBT(nbttagcompound, "Aspects");
    }

    /**
     * Mirror of readFromNBT: one {key, amount} compound per aspect, in list order; replaces any
     * tag already under the label.
     */
    public void writeToNBT(NBTTagCompound nbttagcompound, String labelName) {
        NBTTagList nbttaglist = new NBTTagList();
        for (Object2DoubleMap.Entry<Aspect> entry : this.object2DoubleEntrySet()) {
            NBTTagCompound aspectCompound = new NBTTagCompound();
            aspectCompound.func_74778_a("key", entry.getKey().getTag());
            aspectCompound.func_74780_a("amount", entry.getDoubleValue());
            nbttaglist.func_74742_a(aspectCompound);
        }
        nbttagcompound.func_74782_a(labelName, nbttaglist);
    }

    /**
     * Aspect keys are shared and amounts are primitive doubles, so changing amounts in the copy
     * never affects this list; putAll keeps the iteration order.
     */
    public FastAspectList copy() {
        FastAspectList aspectList = new FastAspectList();
        aspectList.putAll(this);
        return aspectList;
    }

    /**
     * Returns the amount of the single aspect if the list contains exactly one aspect.
     *
     * @return the amount of the single aspect.
     * @throws IllegalStateException if the list does not contain exactly one aspect.
     */
    public double getSingleAspectAmount() {
        if (this.size() != 1) {
            throw new IllegalStateException("FastAspectList does not contain exactly one aspect.");
        }

        // The fast iterator may reuse its entry object, which is harmless here because the value
        // is read at once.
        Object2DoubleMap.Entry<Aspect> entry = this.object2DoubleEntrySet().fastIterator().next();
        return entry.getDoubleValue();
    }
}
