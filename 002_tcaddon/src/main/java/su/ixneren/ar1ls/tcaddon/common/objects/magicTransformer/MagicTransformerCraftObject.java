/*
 * Holds the progress of one magic transformer craft: four step flags and a remaining crafting
 * time, in NBT and byte-array forms of the same state. writeToNBT and readFromNBT use the same
 * five keys, and the byte methods reuse them by passing a compound through CompressedStreamTools.
 * allStepPass reports whether every step is done, setAllStepFalse clears the flags, and
 * reduceCraftTime counts the timer down by the configured tick rate.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.interfaces.IMetaSerializable;

@Data
@AllArgsConstructor( staticName = "of" )
@NoArgsConstructor
public class MagicTransformerCraftObject implements IMetaSerializable {
    /**
     * These keys are shared by writeToNBT and readFromNBT, so renaming one stops state saved under
     * the old name from being read back.
     */
    private static final String KEY_IS_CRAFTING = "isCrafting";
    private static final String KEY_LIFE_ESSENCE_IS_READY = "lifeEssenceIsReady";
    private static final String KEY_ESSENTIA_IS_READY = "essentiaIsReady";
    private static final String KEY_MANA_IS_READY = "manaIsReady";
    private static final String KEY_CRAFTING_TIME = "craftingTime";

    private boolean isCrafting;
    private boolean lifeEssenceIsReady;
    private boolean essentiaIsReady;
    private boolean manaIsReady;

    private int craftingTime;

    public void writeToNBT (NBTTagCompound compound) {
        compound.func_74757_a(KEY_IS_CRAFTING, isCrafting);
        compound.func_74757_a(KEY_LIFE_ESSENCE_IS_READY, lifeEssenceIsReady);
        compound.func_74757_a(KEY_ESSENTIA_IS_READY, essentiaIsReady);
        compound.func_74757_a(KEY_MANA_IS_READY, manaIsReady);

        compound.func_74768_a(KEY_CRAFTING_TIME, craftingTime);
    }

    public void readFromNBT (NBTTagCompound compound) {
        this.isCrafting = compound.func_74767_n(KEY_IS_CRAFTING);
        this.lifeEssenceIsReady = compound.func_74767_n(KEY_LIFE_ESSENCE_IS_READY);
        this.essentiaIsReady = compound.func_74767_n(KEY_ESSENTIA_IS_READY);
        this.manaIsReady = compound.func_74767_n(KEY_MANA_IS_READY);

        this.craftingTime = compound.func_74762_e(KEY_CRAFTING_TIME);
    }

    /**
     * Clears only the four flags; craftingTime keeps its value.
     */
    public void setAllStepFalse () {
        setCrafting(false);
        setManaIsReady(false);
        setLifeEssenceIsReady(false);
        setEssentiaIsReady(false);
    }

    /**
     * Subtracts MetaMagicTransformer.tickRateCraft once per call and returns what is left; a
     * remainder smaller than one step drops to zero instead of going below it. With a rate of 20
     * and a time of 50, successive calls return 30, 10, then 0.
     */
    public int reduceCraftTime () {
        if (craftingTime >= MetaAdvancedTC.MetaMagicTransformer.tickRateCraft) {
            craftingTime -= MetaAdvancedTC.MetaMagicTransformer.tickRateCraft;
        } else if (craftingTime != 0) {
            craftingTime = 0;
        }

        return craftingTime;
    }

    /**
     * True only when crafting has started and the life essence, essentia and mana steps are all
     * ready.
     */
    public boolean allStepPass () {
        return isCrafting && lifeEssenceIsReady && essentiaIsReady && manaIsReady;
    }

    // Serializes the state as an NBT compound written to a byte array
    @SneakyThrows
    public byte[] metaMods$writeBytes () {
        NBTTagCompound compound = new NBTTagCompound();
        writeToNBT(compound);

        try (ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
             DataOutputStream dataStream = new DataOutputStream(byteStream)) {
            // @SneakyThrows lets an IOException from the stream calls escape without a throws
            // clause.
            CompressedStreamTools.func_74800_a(compound, dataStream);
            return byteStream.toByteArray();
        }
    }

    // Reads the state back into this instance and returns it
    @SneakyThrows
    @SuppressWarnings("unchecked")
    public <T> T metaMods$readBytes (byte[] bytes) {
        try (ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
             DataInputStream dataStream = new DataInputStream(byteStream)) {
            NBTTagCompound compound = CompressedStreamTools.func_74794_a(dataStream);
            readFromNBT(compound);
            // The cast is unchecked: T is chosen by the caller, so asking for a type other than
            // this class fails at the caller's assignment.
            return (T) this;
        }
    }
}
