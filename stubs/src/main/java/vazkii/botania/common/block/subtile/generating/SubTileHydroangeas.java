// Stand-in for Botania's SubTileHydroangeas: a generating flower that drinks a source block of its material next
// to it (the 3x3 ring at its level), then makes mana while it burns and rests for a cooldown after.
package vazkii.botania.common.block.subtile.generating;

import net.minecraft.block.material.Material;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import vazkii.botania.api.subtile.SubTileGenerating;
import vazkii.botania.common.Botania;

public class SubTileHydroangeas extends SubTileGenerating {
    private static final String TAG_BURN_TIME = "burnTime";
    private static final String TAG_COOLDOWN = "cooldown";

    public int burnTime;
    public int cooldown;

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (burnTime > 0) {
            burnTime--;
            doBurnParticles();
            if (burnTime == 0) cooldown = getCooldown();
            return;
        }
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        World world = supertile.func_145831_w();
        if (world.field_72995_K || mana >= getMaxMana()) return;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                int x = supertile.field_145851_c + dx, y = supertile.field_145848_d, z = supertile.field_145849_e + dz;
                if ((dx != 0 || dz != 0) && world.func_147439_a(x, y, z).func_149688_o() == getMaterialToSearchFor() && world.func_72805_g(x, y, z) == 0) {
                    world.func_147468_f(x, y, z);
                    burnTime = getBurnTime();
                    playSound();
                    sync();
                    return;
                }
            }
        }
    }

    @Override
    public boolean canGeneratePassively() {
        return burnTime > 0;
    }

    @Override
    public void writeToPacketNBT(NBTTagCompound cmp) {
        super.writeToPacketNBT(cmp);
        cmp.func_74768_a(TAG_BURN_TIME, burnTime);
        cmp.func_74768_a(TAG_COOLDOWN, cooldown);
    }

    @Override
    public void readFromPacketNBT(NBTTagCompound cmp) {
        super.readFromPacketNBT(cmp);
        burnTime = cmp.func_74762_e(TAG_BURN_TIME);
        cooldown = cmp.func_74762_e(TAG_COOLDOWN);
    }

    public Material getMaterialToSearchFor() {
        return Material.field_151586_h;
    }

    public void doBurnParticles() {
        Botania.proxy.wispFX(supertile.func_145831_w(), supertile.field_145851_c + 0.5, supertile.field_145848_d + 0.8, supertile.field_145849_e + 0.5, 0.1F, 0.1F, 1F, 0.1F, 0F);
    }

    /**
     * Empty in this stub, so draining a source block makes no sound, whereas Botania's Hydroangeas
     * plays a drinking sound here.
     */
    public void playSound() {
    }

    public int getBurnTime() {
        return 40;
    }

    public int getCooldown() {
        return 0;
    }

    @Override
    public int getColor() {
        return 0x2040FF;
    }

    @Override
    public boolean isPassiveFlower() {
        return true;
    }
}
