package su.ixneren.ar1ls.tcaddon.common.tile.aspectPylon;

import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.HashSet;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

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

/**
 * Holds the pylon's drain and transfer settings. On the client it also keeps one power beam for
 * each tracked input tile position.
 */
@RegisterTile(name = "aspectPylon")
@RegisterGeckoTileRender(renderClass = RenderMetaAspectPylonTile.class)
public class MetaTileAspectPylon
    extends MetaTCTileEntityWithoutInventory
    implements ITransferAspect,
    IEssenceDrain,
    IAnimatable,
    IHaveFacing {

    private static final String NBY_TAG_ASPECT_DRAIN_SPEED = "aspectDrainSpeed";
    private static final String NBY_TAG_ASPECT_HANDLE_RANGE = "aspectHandleRange";
    private static final String NBY_TAG_TRANSFER_MAX_RANGE = "transferMaxRange";

    /**
     * All settings start at zero and change only through the setters below.
     */
    private double aspectDrainSpeed = 0, transferMaxRange = 0, aspectTransferSpeed = 0, aspectLimit = 0;
    private int aspectHandleRange = 0, lastTilePositionHashCode = 0;
    private byte facing;

    /**
     * Only primal aspects may be drained. The array is built once for each tile instance.
     */
    private final Aspect[] allowedAspectsToDrain = Aspect.getPrimalAspects()
        .toArray(new Aspect[0]);
    /**
     * Tick rates are copied from the config when the tile is constructed, so a later config change
     * does not affect tiles that already exist.
     */
    private final int aspectDrainTickRate = MetaAdvancedTC.MetaAspectPylon.aspectDrainTickRate;

    private final FastAspectList aspectMap = new FastAspectList();
    /**
     * Fixed at KNOWLEDGE. No setter exists for it.
     */
    private final FastAspectDrainTypeObject aspectTransferType = FastAspectDrainTypeObject.KNOWLEDGE;

    /**
     * The getters hand out these live sets, and callers change them in place.
     */
    private final HashSet<ICanInputAspect> inputTiles = new HashSet<>();
    private final HashSet<MetaTilePositionObject> tilePosition = new HashSet<>();

    /**
     * Maps each input position to its beam, so the same beam object can be handed back to
     * Thaumcraft on the next tick.
     */
    private final Object2ReferenceMap<MetaTilePositionObject, FXBeamPower> beamMap = new Object2ReferenceOpenHashMap<>();

    private final int tickRateUpdateTiles = MetaAdvancedTC.MetaAspectPylon.tickRateUpdateTiles;
    private final int tickRateSendPacket = MetaAdvancedTC.MetaAspectPylon.tickRateSendPacket;
    private final int tickRateAspectTransfer = MetaAdvancedTC.MetaAspectPylon.tickRateAspectTransfer;

    private final AnimationFactory factory = new AnimationFactory(this);

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        Invoke.server(() -> {});
        Invoke.client(() -> {
            // Beams are drawn only for the client world, even when this code runs in a process
            // that also holds a server world.
            if (field_145850_b.field_72995_K) {
                // Drop beams for positions that are no longer tracked before refreshing the rest.
                beamMap.keySet()
                    .retainAll(tilePosition);
                for (final MetaTilePositionObject inputTile : tilePosition) {
                    final TileEntity tile = field_145850_b.func_147438_o(inputTile.getX(), inputTile.getY(), inputTile.getZ());
                    // No tile at that position, so forget its beam. A fresh beam is made once the
                    // tile is back.
                    if (tile == null) {
                        beamMap.remove(inputTile);
                        continue;
                    }

                    // The beam runs between block centres (+0.5 on each axis) in white. The
                    // previous beam, or null on the first tick, is passed in so Thaumcraft can
                    // update it.
                    final FXBeamPower beam = (FXBeamPower) Thaumcraft.proxy
                        .beamPower(
                            field_145850_b,
                            field_145851_c + (double) 0.5,
                            field_145848_d + (double) 0.5,
                            field_145849_e + (double) 0.5,
                            tile.field_145851_c + (double) 0.5,
                            tile.field_145848_d + (double) 0.5,
                            tile.field_145849_e + (double) 0.5,
                            1.0F,
                            1.0F,
                            1.0F,
                            false,
                            beamMap.getOrDefault(inputTile, null));

                    // Keep whatever beamPower returned, so the next tick passes it back.
                    beamMap.put(inputTile, beam);
                }
            }
        });
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);

        Invoke.server(() -> {});
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);

        Invoke.server(() -> {});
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

    public void setTransferMaxRange(double transferMaxRange) {
        this.transferMaxRange = transferMaxRange;
    }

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

    @Override
    public void setLastTilePositionHashCode(int code) {
        this.lastTilePositionHashCode = code;
    }

    /**
     * No controllers are registered, so GeckoLib has no animation to play for this tile.
     */
    public void registerControllers(AnimationData animationData) {}

}
