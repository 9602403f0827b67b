package su.ixneren.ar1ls.tcaddon.mixins.early.minecraft;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.common.util.ForgeDirection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.ar1ls.tcaddon.common.tile.bellow.MetaTileAdvancedBellow;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.mixin.IAdvancedBellow;

/**
 * Advanced bellows blowing into a vanilla furnace speed up its smelting by the configured boost
 * each (MetaAdvancedTC.BellowSettings.advBellowBoostMCFurnace).
 */
@Mixin(value = TileEntityFurnace.class, remap = false)
public abstract class MixinTileEntityFurnace extends TileEntity implements IAdvancedBellow {

    /**
     * furnaceCookTime: the furnace smelts its item when this reaches 200.
     */
    @Shadow
    public int field_145961_j;

    /**
     * isBurning.
     */
    @Shadow
    public abstract boolean func_145950_i();

    /**
     * Counts the advanced bellows beside the furnace that face it and get no redstone power, each
     * worth the configured boost.
     */
    @Override
    public int metaMods$getAdvancedBellows() {
        int bellows = 0;
        // Checks all six neighbours.
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            int x = field_145851_c + dir.offsetX;
            int y = field_145848_d + dir.offsetY;
            int z = field_145849_e + dir.offsetZ;
            TileEntity tile = field_145850_b.func_147438_o(x, y, z);
            // The bellow counts only if its orientation, compared by ForgeDirection ordinal,
            // points back at the furnace.
            if (tile instanceof MetaTileAdvancedBellow
                && ((MetaTileAdvancedBellow) tile).orientation == dir.getOpposite().ordinal()
                && !field_145850_b.func_72864_z(x, y, z)) {
                // Example: two bellows at a boost of 3 add 6 to the cook time each tick.
                bellows += MetaAdvancedTC.BellowSettings.advBellowBoostMCFurnace;
            }
        }
        return bellows;
    }

    /**
     * After the vanilla tick, a burning furnace that is cooking moves its cook time on by the
     * bellows count, stopping at 199 so the vanilla tick still finishes the item.
     */
    @Inject(method = "func_145845_h", at = @At("TAIL"))
    private void metaMods$blowBellows(CallbackInfo ci) {
        // Skipped on the client. Also skipped when the furnace is not burning or its cook time is
        // 0, which means nothing is cooking.
        if (field_145850_b.field_72995_K || !func_145950_i() || field_145961_j <= 0) return;
        // Example with a boost of 6: 190 becomes 196, and 197 is held at 199, so the vanilla tick
        // reaches 200 and finishes the item.
        field_145961_j = Math.min(field_145961_j + metaMods$getAdvancedBellows(), 199);
    }
}
