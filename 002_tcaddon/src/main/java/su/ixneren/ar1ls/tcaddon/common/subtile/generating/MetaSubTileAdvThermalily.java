/*
 * Builds a Botania generating flower on the inherited SubTileHydroangeas logic, changing only the
 * hooks that logic calls: the material it searches for, its colour, particles and sound, and its
 * numeric limits. Every limit is copied from MetaFlowerConfig.AdvThermalily in the constructor, so
 * a config change reaches only flowers created after it. The flower reports itself as not passive.
 */
package su.ixneren.ar1ls.tcaddon.common.subtile.generating;

import net.minecraft.block.material.Material;

import su.ixneren.ar1ls.tcaddon.annotations.RegisterFlower;
import su.ixneren.ar1ls.tcaddon.config.MetaFlowerConfig;

import vazkii.botania.common.Botania;
import vazkii.botania.common.block.subtile.generating.SubTileHydroangeas;

@RegisterFlower(name = "advThermalily")
public class MetaSubTileAdvThermalily extends SubTileHydroangeas {
    /**
     * Each field is a per-instance snapshot of a config value, and the matching getter below
     * returns it unchanged to the inherited generation code.
     */
    private final int cooldown;
    private final int manaBuffer;
    private final int generating;
    private final int burnTimeGeneration;
    private final int delayPassiveGeneration;

    public MetaSubTileAdvThermalily() {
        super();

        this.cooldown = MetaFlowerConfig.AdvThermalily.cooldown;
        this.manaBuffer = MetaFlowerConfig.AdvThermalily.manaBuffer;
        this.generating = MetaFlowerConfig.AdvThermalily.generating;
        this.burnTimeGeneration = MetaFlowerConfig.AdvThermalily.burnTime;
        this.delayPassiveGeneration = MetaFlowerConfig.AdvThermalily.delayPassiveGeneration;
    }

    @Override
    public int getColor() {
        return 13646848;
    }

    @Override
    public void doBurnParticles() {
        // Each particle is offset by Math.random() * 0.2 - 0.1, a value in [-0.1, 0.1), around x +
        // 0.55 and y + 0.9, while z stays fixed at + 0.5; the last two arguments are also
        // randomised per call.
        Botania.proxy.wispFX(
                this.supertile.func_145831_w(),
                this.supertile.field_145851_c + 0.55D + Math.random() * 0.2D - 0.1D,
                this.supertile.field_145848_d + 0.9D + Math.random() * 0.2D - 0.1D,
                this.supertile.field_145849_e + 0.5D, 0.7F, 0.05F, 0.05F, (float) Math.random() / 6.0F, (float) -Math.random() / 60.0F);
    }

    @Override
    public boolean isPassiveFlower() {
        return false;
    }

    @Override
    public Material getMaterialToSearchFor() {
        return Material.field_151587_i;
    }

    @Override
    public void playSound() {
        // Plays the botania:thermalily sound at the flower's block position, with volume 0.2 and
        // pitch 1.0.
        this.supertile.func_145831_w().func_72908_a(this.supertile.field_145851_c, this.supertile.field_145848_d, this.supertile.field_145849_e, "botania:thermalily", 0.2F, 1.0F);
    }

    @Override
    public int getDelayBetweenPassiveGeneration() {
        return delayPassiveGeneration;
    }

    @Override
    public int getBurnTime() {
        return burnTimeGeneration;
    }

    @Override
    public int getValueForPassiveGeneration() {
        return generating;
    }

    @Override
    public int getMaxMana() {
        return manaBuffer;
    }

    @Override
    public int getCooldown() {
        return cooldown;
    }
}
