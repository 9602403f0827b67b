/*
 * Lets one multiblock part stand in for a core tile of type T, passing inventory, sided-inventory,
 * container and GUI calls on to the core. The core is found from saved coordinates: each update
 * tick looks for a tile of type T there until one is found. checkCondition drops the link when the
 * core becomes invalid or its block is not loaded, and the tick lookup then searches again. While
 * nothing is linked, every forwarded call returns an empty result such as no slots, 0, false or
 * null. Only the flags and coordinates are saved, and the core is found again after loading.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.base;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;

public abstract class MetaMultipartTileEntityNozzle<T extends MetaTCTileEntity & ISexGui> extends MetaMultipartTileEntity
    implements ISexGui {

    /**
     * In this class it is set by findCoreTileByCorePos and cleared by checkCondition.
     */
    public T primaryTile = null;
    /**
     * Kept because T is erased at run time; isInstanceOfObj uses it to check a found tile.
     */
    private final Class<T> type;

    private static final String NBT_TAG_CORE_X = "xCore";
    private static final String NBT_TAG_CORE_Y = "yCore";
    private static final String NBT_TAG_CORE_Z = "zCore";
    private static final String NBT_TAG_HAS_MAIN_TILE = "hasTile";
    private static final String NBT_TAG_HAS_CORE_POS = "hasCorePos";

    /**
     * The coordinates count only once a setter has set one (hasCorePos), so a core at 0 links too.
     */
    private int deleteTicker, coreBlockX, coreBlockY, coreBlockZ;
    /**
     * hasTile is saved and loaded, but forwarding also needs primaryTile. After loading,
     * primaryTile stays null until the tick lookup finds the core again.
     */
    private boolean hasTile = false, hasCorePos = false;

    public MetaMultipartTileEntityNozzle(Class<T> typeToCheck) {
        this.type = typeToCheck;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        this.findCoreTileByCorePos();

        Invoke.server(() -> {});
    }

    private void findCoreTileByCorePos() {
        // Nothing to look for until the core position is set. Once primaryTile is found, the
        // lookup stops for good.
        if (!hasCorePos || this.primaryTile != null) return;
        // Example: with the core set to (10, 64, -3), each tick reads the tile there. A tile of
        // type T is stored, flagged for a packet and marked dirty. Anything else, including no
        // tile, leaves hasTile false, and the search runs again next tick.
        final TileEntity tile = field_145850_b.func_147438_o(coreBlockX, coreBlockY, coreBlockZ);
        if (this.isInstanceOfObj(tile)) {
            // The unchecked cast is covered by the isInstance check just before it.
            this.primaryTile = (T) tile;
            this.hasTile = true;
            this.needSendPacket = true;
            Invoke.server(() -> {});
            this.func_70296_d();
        } else {
            this.hasTile = false;
        }
    }

    public boolean isInstanceOfObj(Object obj) {
        return type.isInstance(obj);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);

        this.hasTile = nbt.func_74767_n(NBT_TAG_HAS_MAIN_TILE);
        this.hasCorePos = nbt.func_74767_n(NBT_TAG_HAS_CORE_POS);
        this.coreBlockX = nbt.func_74762_e(NBT_TAG_CORE_X);
        this.coreBlockY = nbt.func_74762_e(NBT_TAG_CORE_Y);
        this.coreBlockZ = nbt.func_74762_e(NBT_TAG_CORE_Z);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);

        nbt.func_74757_a(NBT_TAG_HAS_MAIN_TILE, this.hasTile);
        nbt.func_74757_a(NBT_TAG_HAS_CORE_POS, this.hasCorePos);
        nbt.func_74768_a(NBT_TAG_CORE_X, this.coreBlockX);
        nbt.func_74768_a(NBT_TAG_CORE_Y, this.coreBlockY);
        nbt.func_74768_a(NBT_TAG_CORE_Z, this.coreBlockZ);
    }

    /**
     * Every forwarding method calls this first. A stored core that is invalid, or whose block is
     * not loaded, is dropped. hasCorePos stays true, so the next tick looks the core up again.
     */
    public boolean checkCondition() {
        if (primaryTile != null && (primaryTile.func_145837_r() || !field_145850_b.func_72899_e(coreBlockX, coreBlockY, coreBlockZ))) {
            primaryTile = null;
            hasTile = false;
        }
        return hasTile && primaryTile != null;
    }

    @Override
    public int[] func_94128_d(int side) {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_94128_d(side);
        // An empty array means no slot is open from any side while unlinked.
        return new int[] {};
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack is, int side) {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_102007_a(slot, is, side);
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack is, int side) {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_102008_b(slot, is, side);
        return false;
    }

    @Override
    public int func_70302_i_() {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_70302_i_();
        return 0;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_70301_a(slot);
        return null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int size) {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_70298_a(slot, size);
        return null;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_70304_b(slot);
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack item) {
        if (this.checkCondition()) this.getPrimaryTile()
            .func_70299_a(slot, item);
    }

    @Override
    public String func_145825_b() {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_145825_b();
        return null;
    }

    @Override
    public boolean func_145818_k_() {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_145818_k_();
        return false;
    }

    @Override
    public int func_70297_j_() {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_70297_j_();
        return 0;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_70300_a(player);
        return false;
    }

    /**
     * Open and close are not passed on to the core.
     */
    public void func_70295_k_() {}

    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slot, ItemStack item) {
        if (this.checkCondition()) return this.getPrimaryTile()
            .func_94041_b(slot, item);
        return false;
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        if (this.checkCondition()) return this.getPrimaryTile().getContainer(player);
        return null;
    }

    /**
     * Client side only; returns null while unlinked, like getContainer.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getGui(EntityPlayer player) {
        if (this.checkCondition()) return this.getPrimaryTile().getGui(player);
        return null;
    }

    public T getPrimaryTile() {
        return this.primaryTile;
    }

    /**
     * Each coordinate setter marks the position as set by itself. Setting just one coordinate
     * starts the lookup, with the other two at their last values (0 on a new tile).
     */
    public void setCoreBlockX(int coreX) {
        this.coreBlockX = coreX;
        this.hasCorePos = true;
    }

    public int getCoreBlockX() {
        return this.coreBlockX;
    }

    public void setCoreBlockY(int coreY) {
        this.coreBlockY = coreY;
        this.hasCorePos = true;
    }

    public int getCoreBlockY() {
        return this.coreBlockY;
    }

    public void setCoreBlockZ(int coreZ) {
        this.coreBlockZ = coreZ;
        this.hasCorePos = true;
    }

    public int getCoreBlockZ() {
        return this.coreBlockZ;
    }
}
