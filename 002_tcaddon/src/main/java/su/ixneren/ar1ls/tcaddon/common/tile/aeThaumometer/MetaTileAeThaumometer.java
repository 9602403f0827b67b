/*
 * Ties an inventory tile to an AE grid through an AENetworkProxy, and gives a container and GUI
 * over that inventory. On the server, the update tick calls scanNetwork on world ticks that are a
 * multiple of tickRateScan. scanNetwork reads the network's item list and the player names on the
 * biometric cards in the slots, and has each of those players complete a Thaumcraft scan of each
 * item. Two hashes of the last scanned state let it skip rounds where nothing changed. Those
 * hashes are saved with the proxy's state. The proxy is validated and invalidated along with the
 * tile's own lifecycle.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.aeThaumometer;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.items.tools.ToolBiometricCard;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

import thaumcraft.common.lib.research.ScanManager;

import su.ixneren.ar1ls.tcaddon.client.gui.aeThaumometer.GuiMetaAeThaumometer;
import su.ixneren.ar1ls.tcaddon.common.container.aeThaumometer.MetaContainerAeThaumometer;
import su.ixneren.ar1ls.tcaddon.common.container.aeThaumometer.inventory.InventoryAeThaumometer;
import su.ixneren.ar1ls.tcaddon.common.event.TickHandler;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityInventory;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.ITileMEConnect;
import su.ixneren.lib.reflection.annotation.RegisterTile;

/**
 * Tile entity that holds an inventory and joins an AE grid through its own network proxy. It also
 * gives a container and GUI for players. Every tickRateScan ticks it scans the items of its ME
 * network for the players on the biometric cards in its slots, as a thaumometer would.
 */
@RegisterTile(name = "metaTileAeThaumometer")
public class MetaTileAeThaumometer extends MetaTCTileEntityInventory implements ITileMEConnect, ISexGui {

    private final static String NBT_TAG_UPDATE_HASHCODE = "updateHashcode";
    private final static String NBT_TAG_ITEM_UPDATE_HASHCODE = "itemUpdateHashcode";

    /**
     * Starts false, and this class only changes it through setAEFuckInit.
     */
    private boolean AEFuckInit = false;

    private final InventoryAeThaumometer inventory = new InventoryAeThaumometer(this);
    /**
     * The "proxy" string is the key that the proxy's writeToNBT and readFromNBT use for their data
     * inside the tile's NBT.
     */
    private final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(Blocks.field_150349_c), true);
    /**
     * Names this tile as the machine behind grid actions; getSource hands it out.
     */
    private final BaseActionSource source = new MachineSource(this);

    private int lastUpdateHashcode = 0;
    private int lastItemUpdateHashcode = 0;
    /**
     * Copied from config once, when the tile is built, and not saved to NBT, so a value set
     * through setTickRateScan is lost on reload. It is used as a modulus, so it must be positive.
     */
    private int tickRateScan = MetaAdvancedTC.MetaAeThaumometer.tickRateScan;

    public MetaTileAeThaumometer() {
        // With this flag the node takes a channel and can only use the grid once one is assigned.
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        Invoke.server(() -> {
            // World time is shared, so every such tile scans on the same ticks: with tickRateScan
            // 20 that is ticks 0, 20, 40 and so on, once a second.
            if (field_145850_b.field_72995_K || field_145850_b.func_82737_E() % tickRateScan != 0) return;
            scanNetwork();
        });
    }

    /**
     * Each carded player scans the network's item kinds, learning the aspects of those not scanned
     * yet. Skipped while neither the kinds in the network nor the carded players changed.
     */
    private void scanNetwork() {
        final Iterable<IAEItemStack> items;
        try {
            items = getProxy().getStorage().getItemInventory().getStorageList();
        } catch (GridAccessException ignored) {
            // Thrown while the proxy has no usable grid. The hashes are left as they were, so the
            // next round tries again.
            return;
        }
        // Holds names, not profiles, in slot order and without duplicates. Moving cards between
        // slots changes the list's hash and forces a rescan.
        final List<String> players = new ArrayList<>();
        for (int slot = 0; slot < func_70302_i_(); slot++) {
            final ItemStack card = func_70301_a(slot);
            if (card == null || !(card.func_77973_b() instanceof ToolBiometricCard)) continue;
            final GameProfile profile = ((ToolBiometricCard) card.func_77973_b()).getProfile(card);
            if (profile != null && !players.contains(profile.getName())) players.add(profile.getName());
        }
        int itemHashcode = 0;
        // Builds a rolling hash in the same way as List.hashCode: stacks hashing to 5 and then 7
        // give 31*5+7 = 162, and an empty network gives 0. With no cards, players.hashCode() is 1.
        // So a fresh tile with no cards on an empty network still passes this check once, stores
        // 1, and skips from then on.
        for (IAEItemStack stack : items) itemHashcode = 31 * itemHashcode + stack.hashCode();
        if (itemHashcode == lastItemUpdateHashcode && players.hashCode() == lastUpdateHashcode) return;
        lastItemUpdateHashcode = itemHashcode;
        lastUpdateHashcode = players.hashCode();
        for (IAEItemStack stack : items) {
            for (String player : players) ScanManager.completeScan(player, stack.getItemStack());
        }
        // Marks the tile dirty so that the new hashes are saved.
        func_70296_d();
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);

        Invoke.server(() -> {
            nbt.func_74768_a(NBT_TAG_UPDATE_HASHCODE, lastUpdateHashcode);
            nbt.func_74768_a(NBT_TAG_ITEM_UPDATE_HASHCODE, lastItemUpdateHashcode);
            getProxy().writeToNBT(nbt);
        });
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);

        Invoke.server(() -> {
            lastUpdateHashcode = nbt.func_74762_e(NBT_TAG_UPDATE_HASHCODE);
            lastItemUpdateHashcode = nbt.func_74762_e(NBT_TAG_ITEM_UPDATE_HASHCODE);
            // Reads the same three values that writeCustomNBT writes, under the same keys.
            getProxy().readFromNBT(nbt);
        });
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Lets the node leave its grid when the tile is removed.
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();

        // Validating brings the node up for the grid. The tile is then added to TickHandler's
        // collection.
        getProxy().validate();
        TickHandler.getIFuckAES().add(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();

        // Passes the chunk unload on to the proxy, just as func_145843_s passes on removal.
        getProxy().onChunkUnload();
    }

    @Override
    public boolean getAEFuckInit() {
        return AEFuckInit;
    }

    @Override
    public void gridChanged() {

    }

    @Override
    public IGridNode getActionableNode() {
        // Every side gets the same single node, and so does getActionableNode.
        return getProxy().getNode();
    }

    @Override
    public IGridNode getGridNode(ForgeDirection forgeDirection) {
        return getProxy().getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection forgeDirection) {
        // Makes cables attached to this tile render as smart cables.
        return AECableType.SMART;
    }

    @Override
    public appeng.api.util.DimensionalCoord getLocation() {
        return new appeng.api.util.DimensionalCoord(this);
    }

    @Override
    public void securityBreak() {

    }

    @Override
    public Container getContainer(EntityPlayer player) {
        // The container and the GUI are both built from the player's inventory and this tile.
        return new MetaContainerAeThaumometer(player.field_71071_by, this);
    }

    @Override
    public GuiContainer getGui(EntityPlayer player) {
        return new GuiMetaAeThaumometer(player.field_71071_by, this);
    }

    /**
     * The carded players' and the network's item kinds' hashcodes of the last scan; both start at
     * 0 and are saved.
     */
    public int getLastUpdateHashcode() {
        return lastUpdateHashcode;
    }

    public int getLastItemUpdateHashcode() {
        return lastItemUpdateHashcode;
    }

    @Override
    public InventoryAeThaumometer getInventory() {
        return inventory;
    }

    @Override
    public AENetworkProxy getProxy() {
        return proxy;
    }

    @Override
    public BaseActionSource getSource() {
        return source;
    }

    public int getTickRateScan() {
        return tickRateScan;
    }


    public void setLastUpdateHashcode(int lastUpdateHashcode) {
        this.lastUpdateHashcode = lastUpdateHashcode;
    }

    public void setLastItemUpdateHashcode(int lastItemUpdateHashcode) {
        this.lastItemUpdateHashcode = lastItemUpdateHashcode;
    }

    @Override
    public void setAEFuckInit(boolean AEFuckInit) {
        this.AEFuckInit = AEFuckInit;
    }

    public void setTickRateScan(int tickRateScan) {
        this.tickRateScan = tickRateScan;
    }
}
