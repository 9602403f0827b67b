/*
 * Runs an aspect pylon that holds aspects in aspectMap and passes them to linked tiles. On the
 * server, the update method works off the world time: every so many ticks it rebuilds the
 * reachable targets from the linked positions, runs the essentia drain, moves aspects into the
 * targets, and flags a description packet when the links have changed. The links reach clients
 * through the NBT methods. On the client, the same update draws a power beam from the pylon to
 * each linked tile that exists. The numeric settings all start at zero and change only through the
 * setters or saved NBT.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.aspectPylon;

import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.HashSet;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.client.render.aspectPylon.RenderMetaAspectPylonTile;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectDrainTypeObject;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaTilePositionObject;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityWithoutInventory;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveFacing;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.ICanInputAspect;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IEssenceDrain;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.ITransferAspect;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.client.fx.beams.FXBeamPower;
import thaumcraft.common.Thaumcraft;

@RegisterTile(name = "aspectPylon")
@RegisterGeckoTileRender(renderClass = RenderMetaAspectPylonTile.class)
public class MetaTileAspectPylon
    extends MetaTCTileEntityWithoutInventory
    implements ITransferAspect,
    IEssenceDrain,
    IAnimatable,
    IHaveFacing {

    /**
     * These keys cover the server-only settings. writeCustomNBT and readCustomNBT must use the
     * same key and type for each one (double, except the int handle range); a key that is missing
     * reads back as zero.
     */
    private static final String NBY_TAG_ASPECT_DRAIN_SPEED = "aspectDrainSpeed";
    private static final String NBY_TAG_ASPECT_HANDLE_RANGE = "aspectHandleRange";
    private static final String NBY_TAG_TRANSFER_MAX_RANGE = "transferMaxRange";
    private static final String NBY_TAG_ASPECT_TRANSFER_SPEED = "aspectTransferSpeed";
    private static final String NBY_TAG_ASPECT_LIMIT = "aspectLimit";

    /**
     * All settings start at zero and change only through the setters below and the saved NBT.
     */
    private double aspectDrainSpeed = 0, transferMaxRange = 0, aspectTransferSpeed = 0, aspectLimit = 0;
    private int aspectHandleRange = 0, lastTilePositionHashCode = 0;
    private byte facing;

    private final Aspect[] allowedAspectsToDrain = Aspect.getPrimalAspects()
        .toArray(new Aspect[0]);
    /**
     * The config tick rates are copied when the tile is built, so a later config change only
     * reaches tiles built after it.
     */
    private final int aspectDrainTickRate = MetaAdvancedTC.MetaAspectPylon.aspectDrainTickRate;

    private final FastAspectList aspectMap = new FastAspectList();
    /**
     * Fixed to KNOWLEDGE; transferAspects only feeds targets that report this same type.
     */
    private final FastAspectDrainTypeObject aspectTransferType = FastAspectDrainTypeObject.KNOWLEDGE;

    /**
     * updateInputTiles rebuilds inputTiles from tilePosition, and transferAspects reads it.
     * getTilePosition returns the tilePosition set itself, so changes made through it are what the
     * update's hash check picks up.
     */
    private final HashSet<ICanInputAspect> inputTiles = new HashSet<>();
    private final HashSet<MetaTilePositionObject> tilePosition = new HashSet<>();

    /**
     * Filled only on the client, with one beam per linked position, so each tick can pass the
     * previous beam back in.
     */
    private final Object2ReferenceMap<MetaTilePositionObject, FXBeamPower> beamMap = new Object2ReferenceOpenHashMap<>();

    /**
     * Every tick rate is used as a modulo divisor in the update, so each must be above zero.
     */
    private final int tickRateUpdateTiles = MetaAdvancedTC.MetaAspectPylon.tickRateUpdateTiles;
    private final int tickRateSendPacket = MetaAdvancedTC.MetaAspectPylon.tickRateSendPacket;
    private final int tickRateAspectTransfer = MetaAdvancedTC.MetaAspectPylon.tickRateAspectTransfer;

    private final AnimationFactory factory = new AnimationFactory(this);

    /**
     * Example: with tickRateUpdateTiles 20 and tickRateAspectTransfer 10, world time 40 runs both
     * steps and 50 runs only the transfer. When both fall on the same tick, updateInputTiles runs
     * first, so that transfer already uses the fresh targets.
     */
    @Override
    public void func_145845_h() {
        super.func_145845_h();
        Invoke.server(() -> {
            if (field_145850_b.field_72995_K) return;
            final long time = field_145850_b.func_82737_E();
            if (time % tickRateUpdateTiles == 0) updateInputTiles();
            if (time % aspectDrainTickRate == 0) drainEssentia();
            if (time % tickRateAspectTransfer == 0) transferAspects();
            // Changed links reach clients (for the beams) with the next description packet.
            if (time % tickRateSendPacket == 0 && tilePosition.hashCode() != lastTilePositionHashCode) {
                // The new hash is stored before the packet is flagged, so a change sends one
                // packet. Later send ticks see the same hash and skip until tilePosition changes
                // again.
                lastTilePositionHashCode = tilePosition.hashCode();
                needSendPacket = true;
            }
        });
        Invoke.client(() -> {
            if (field_145850_b.field_72995_K) {
                // Beams for positions that are no longer linked are dropped before the links are
                // walked.
                beamMap.keySet()
                    .retainAll(tilePosition);
                for (final MetaTilePositionObject inputTile : tilePosition) {
                    final TileEntity tile = field_145850_b.func_147438_o(inputTile.getX(), inputTile.getY(), inputTile.getZ());
                    // A linked position with no tile loses its beam and gets a new one once a tile
                    // is there again.
                    if (tile == null) {
                        beamMap.remove(inputTile);
                        continue;
                    }

                    // The beam runs from block centre to block centre. The beam stored for this
                    // link, or null the first time, is passed in, and the beam returned replaces
                    // it in the map.
                    final FXBeamPower beam = (FXBeamPower) Thaumcraft.proxy
                        .beamPower(
                            field_145850_b,
                            field_145851_c + 0.5,
                            field_145848_d + 0.5,
                            field_145849_e + 0.5,
                            tile.field_145851_c + 0.5,
                            tile.field_145848_d + 0.5,
                            tile.field_145849_e + 0.5,
                            1.0F,
                            1.0F,
                            1.0F,
                            false,
                            beamMap.getOrDefault(inputTile, null));

                    beamMap.put(inputTile, beam);
                }
            }
        });
    }

    /**
     * Finds the linked positions' tiles again: those that still take aspects and are within
     * transferMaxRange.
     */
    private void updateInputTiles() {
        // The set is cleared first so that unlinked, removed or out-of-range targets drop out.
        // With the default transferMaxRange of 0, only a link at distance 0 passes.
        inputTiles.clear();
        final MetaTilePositionObject self = MetaTilePositionObject.of(field_145851_c, field_145848_d, field_145849_e);
        for (final MetaTilePositionObject position : tilePosition) {
            final TileEntity tile = field_145850_b.func_147438_o(position.getX(), position.getY(), position.getZ());
            if (tile instanceof ICanInputAspect && Utils.calculateDistance(self, position) <= transferMaxRange) inputTiles.add((ICanInputAspect) tile);
        }
    }

    /**
     * Hands each linked tile of the same transfer type up to aspectTransferSpeed of every aspect it
     * allows, as far as its limit leaves room.
     */
    private void transferAspects() {
        // inputTiles is a HashSet, so targets are served in no fixed order. aspectMap is lowered
        // as the loop goes, so an earlier target can take aspects a later one would have got.
        for (final ICanInputAspect target : inputTiles) {
            if (target.getAspectMap() == null || target.getAspectTransferType() != aspectTransferType) continue;
            for (final Aspect aspect : target.getAllowedAspect()) {
                // The cap is the target's own getAspectLimit, not this pylon's aspectLimit.
                // Example: a target with limit 100 holding 90 has room 10; with 50 stored here and
                // speed 8, amount is 8. A full target, a target over its limit, or an aspect this
                // pylon holds none of gives amount ≤ 0 and is skipped.
                final double room = target.getAspectLimit() - target.getAspectMap().getDouble(aspect);
                final double amount = Math.min(Math.min(aspectMap.getDouble(aspect), aspectTransferSpeed), room);
                if (amount <= 0) continue;
                // The same amount leaves here and arrives there, so the pylon and target together
                // hold the same total.
                aspectMap.addTo(aspect, -amount);
                target.getAspectMap().addTo(aspect, amount);
            }
        }
    }

    /**
     * Facing and links go to clients too (the model and the beams); the settings and the stored
     * aspects stay on the server.
     */
    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        nbt.func_74774_a(FACING_NBT_TAG, facing);
        final NBTTagList positions = new NBTTagList();
        for (final MetaTilePositionObject position : tilePosition) {
            final NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("x", position.getX());
            tag.func_74768_a("y", position.getY());
            tag.func_74768_a("z", position.getZ());
            positions.func_74742_a(tag);
        }
        nbt.func_74782_a(TAG_POSITION_HASH_SET, positions);

        Invoke.server(() -> {
            nbt.func_74780_a(NBY_TAG_ASPECT_DRAIN_SPEED, aspectDrainSpeed);
            nbt.func_74768_a(NBY_TAG_ASPECT_HANDLE_RANGE, aspectHandleRange);
            nbt.func_74780_a(NBY_TAG_TRANSFER_MAX_RANGE, transferMaxRange);
            nbt.func_74780_a(NBY_TAG_ASPECT_TRANSFER_SPEED, aspectTransferSpeed);
            nbt.func_74780_a(NBY_TAG_ASPECT_LIMIT, aspectLimit);
            aspectMap.writeToNBT(nbt);
        });
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        facing = nbt.func_74771_c(FACING_NBT_TAG);
        // The set is cleared before reading, so a client update replaces the links instead of
        // adding to them. Type 10 asks for a list of compounds, which is what writeCustomNBT
        // stores.
        tilePosition.clear();
        final NBTTagList positions = nbt.func_150295_c(TAG_POSITION_HASH_SET, 10);
        for (int i = 0; i < positions.func_74745_c(); i++) {
            final NBTTagCompound tag = positions.func_150305_b(i);
            tilePosition.add(MetaTilePositionObject.of(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z")));
        }

        Invoke.server(() -> {
            aspectDrainSpeed = nbt.func_74769_h(NBY_TAG_ASPECT_DRAIN_SPEED);
            aspectHandleRange = nbt.func_74762_e(NBY_TAG_ASPECT_HANDLE_RANGE);
            transferMaxRange = nbt.func_74769_h(NBY_TAG_TRANSFER_MAX_RANGE);
            aspectTransferSpeed = nbt.func_74769_h(NBY_TAG_ASPECT_TRANSFER_SPEED);
            aspectLimit = nbt.func_74769_h(NBY_TAG_ASPECT_LIMIT);
            aspectMap.readFromNBT(nbt);
        });
    }

    @Override
    public double getAspectDrainSpeed() {
        return this.aspectDrainSpeed;
    }

    @Override
    public double getTransferMaxRange() {
        return this.transferMaxRange;
    }

    public double getAspectTransferSpeed() {
        return this.aspectTransferSpeed;
    }

    @Override
    public double getAspectLimit() {
        return this.aspectLimit;
    }

    @Override
    public int getAspectHandleRange() {
        return this.aspectHandleRange;
    }

    @Override
    public int getLastTilePositionHashCode() {
        return this.lastTilePositionHashCode;
    }

    @Override
    public byte getFacing() {
        return this.facing;
    }

    @Override
    public HashSet<ICanInputAspect> getInputTiles() {
        return this.inputTiles;
    }

    @Override
    public HashSet<MetaTilePositionObject> getTilePosition() {
        return this.tilePosition;
    }

    public Object2ReferenceMap<MetaTilePositionObject, FXBeamPower> getBeamMap() {
        return this.beamMap;
    }

    @Override
    public FastAspectList getAspectMap() {
        return this.aspectMap;
    }

    @Override
    public Aspect[] getAllowedAspectsToDrain() {
        return this.allowedAspectsToDrain;
    }

    @Override
    public FastAspectDrainTypeObject getAspectTransferType() {
        return this.aspectTransferType;
    }

    public int getAspectDrainTickRate() {
        return this.aspectDrainTickRate;
    }

    public int getTickRateUpdateTiles() {
        return this.tickRateUpdateTiles;
    }

    public int getTickRateSendPacket() {
        return this.tickRateSendPacket;
    }

    public int getTickRateAspectTransfer() {
        return this.tickRateAspectTransfer;
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    public void setAspectDrainSpeed(double aspectDrainSpeed) {
        this.aspectDrainSpeed = aspectDrainSpeed;
    }

    public void setAspectHandleRange(int aspectHandleRange) {
        this.aspectHandleRange = aspectHandleRange;
    }

    /**
     * This takes effect at the next updateInputTiles, which compares each link's distance against
     * it. Targets already gathered stay until that run.
     */
    public void setTransferMaxRange(double transferMaxRange) {
        this.transferMaxRange = transferMaxRange;
    }

    /**
     * This caps how much of each aspect one target gets per transfer tick.
     */
    public void setAspectTransferSpeed(double transferSpeed) {
        this.aspectTransferSpeed = transferSpeed;
    }

    public void setAspectLimit(double aspectLimit) {
        this.aspectLimit = aspectLimit;
    }

    @Override
    public void setFacing(byte facing) {
        this.facing = facing;
    }

    /**
     * Setting a value that differs from the current tilePosition hash makes the next send tick
     * flag a packet.
     */
    @Override
    public void setLastTilePositionHashCode(int code) {
        this.lastTilePositionHashCode = code;
    }

    public void registerControllers(AnimationData animationData) {}

}
