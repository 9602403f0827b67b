/*
 * Generates mana from one item type dropped on the ground near the flower, and only while a
 * collector is linked. When no fuel is left and the buffer has room, each update scans nearby item
 * entities, consumes the first valid match and turns it into a burn counter. While the counter is
 * above zero, canGeneratePassively lets the Botania base class add passive mana at the configured
 * delay, and onUpdate counts the counter down. The counter travels in packet NBT so clients show
 * the same state, and all tuning numbers come from MetaFlowerConfig.AdvDeathRose.
 */
package su.ixneren.ar1ls.tcaddon.common.subtile.generating;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;

import su.ixneren.ar1ls.tcaddon.annotations.RegisterFlower;
import su.ixneren.ar1ls.tcaddon.config.MetaFlowerConfig;

import vazkii.botania.api.lexicon.LexiconEntry;
import vazkii.botania.api.subtile.RadiusDescriptor;
import vazkii.botania.api.subtile.SubTileGenerating;
import vazkii.botania.common.lexicon.LexiconData;

@RegisterFlower(name = "advDeathRose")
public class MetaSubTileAdvDeathRose extends SubTileGenerating {
    private static final String TAG_BURN_TIME = "burnTime";

    /**
     * Config values are copied once per instance, so later config changes reach only flowers
     * created afterwards.
     */
    private final int fuelBurnTimeMaxBuffer = MetaFlowerConfig.AdvDeathRose.fuelBurnTimeMaxBuffer;
    private final int range = MetaFlowerConfig.AdvDeathRose.range;
    private final int manaBuffer = MetaFlowerConfig.AdvDeathRose.manaBuffer;
    private final int generating = MetaFlowerConfig.AdvDeathRose.generating;
    private final int delayPassiveGeneration = MetaFlowerConfig.AdvDeathRose.delayPassiveGeneration;
    private final boolean needStackSmeltSupport = MetaFlowerConfig.AdvDeathRose.needStackSmeltSupport;
    private final int burnTimePerStar = MetaFlowerConfig.AdvDeathRose.burnTimePerStar;
    private final int color = MetaFlowerConfig.AdvDeathRose.color;

    /**
     * Updates of fuel left; at zero the flower looks for new fuel, and above zero it generates and
     * counts down.
     */
    int burnTime = 0;

    @Override
    public void onUpdate() {
        super.onUpdate();

        // Nothing happens, not even the countdown, until a collector is linked.
        if(linkedCollector != null) {
            if(burnTime == 0) {
                if(mana < getMaxMana()) {
                    boolean didSomething = false;

                    int slowdown = getSlowdownFactor();
                    // The box spans range blocks each way, plus one on the upper corner so the
                    // flower's own block is included; range 3 gives a 7x7x7 box.
                    List<EntityItem> items = supertile.func_145831_w().func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(supertile.field_145851_c - range, supertile.field_145848_d - range, supertile.field_145849_e - range, supertile.field_145851_c + range + 1, supertile.field_145848_d + range + 1, supertile.field_145849_e + range + 1));
                    for(EntityItem item : items) {
                        // Items are skipped until field_70292_b reaches 59 plus the slowdown
                        // factor, and whenever field_70128_L is set.
                        if(item.field_70292_b < 59 + slowdown || item.field_70128_L)
                            continue;

                        ItemStack stack = item.func_92059_d();
                        if(stack != null) {

                            if(stack.func_77973_b() == Items.field_151156_bN) {
                                int burnTime;
                                if (needStackSmeltSupport) {
                                    // With stack support the whole stack counts: burnTimePerStar
                                    // 1000 and 4 items give 4000, which a buffer of 3000 caps
                                    // before halving to 1500 updates.
                                    burnTime = burnTimePerStar * stack.field_77994_a;
                                } else {
                                    burnTime = burnTimePerStar;
                                }
                                if(burnTime > 0 && stack.field_77994_a > 0) {
                                    // Both sides set the counter, so the client shows the burning
                                    // state at once; only the server changes the stack.
                                    this.burnTime = Math.min(fuelBurnTimeMaxBuffer, burnTime) / 2;
                                    if (!supertile.func_145831_w().field_72995_K) {
                                        if (needStackSmeltSupport) {

                                            stack.field_77994_a = 0;
                                        } else {
                                            stack.field_77994_a--;
                                        }
                                        supertile.func_145831_w().func_72908_a(supertile.field_145851_c, supertile.field_145848_d, supertile.field_145849_e, "mob.wither.idle", 0.2F, 1F);
                                        // A stack emptied this way is removed from the world.
                                        if(stack.field_77994_a == 0)
                                            item.func_70106_y();

                                        didSomething = true;
                                    } else {
                                        item.field_70170_p.func_72869_a("largesmoke", item.field_70165_t, item.field_70163_u + 0.1D, item.field_70161_v, 0.0D, 0.0D, 0.0D);
                                        item.field_70170_p.func_72869_a("mobSpell", item.field_70165_t, item.field_70163_u, item.field_70161_v, 0.0D, 0.0D, 0.0D);
                                    }
                                    // At most one item is consumed per scan.
                                    break;

                                }
                            }
                        }
                    }
                    if (didSomething) {
                        // Pushes the new counter to clients through writeToPacketNBT.
                        sync();
                    }
                }
            } else {
                // While burning, each update has a one-in-ten chance to show a particle.
                if(supertile.func_145831_w().field_73012_v.nextInt(10) == 0)
                    supertile.func_145831_w().func_72869_a("mobSpell", supertile.field_145851_c + 0.4D + Math.random() * 0.2D, supertile.field_145848_d + 0.65D, supertile.field_145849_e + 0.4D + Math.random() * 0.2D, 0, 0, 0);
                burnTime--;
            }
        }
    }

    @Override
    public int getMaxMana() {
        return manaBuffer;
    }

    @Override
    public int getValueForPassiveGeneration() {
        return generating;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public RadiusDescriptor getRadius() {
        return new RadiusDescriptor.Square(toChunkCoordinates(), range);
    }

    @Override
    public LexiconEntry getEntry() {
        // Reuses Botania's existing Endoflame lexicon entry.
        return LexiconData.endoflame;
    }

    @Override
    public void writeToPacketNBT(NBTTagCompound cmp) {
        super.writeToPacketNBT(cmp);

        cmp.func_74768_a(TAG_BURN_TIME, burnTime);
    }

    @Override
    public void readFromPacketNBT(NBTTagCompound cmp) {
        super.readFromPacketNBT(cmp);

        burnTime = cmp.func_74762_e(TAG_BURN_TIME);
    }

    @Override
    public boolean canGeneratePassively() {
        // Ties passive mana to the counter, so generation stops as soon as the counter reaches
        // zero.
        return burnTime > 0;
    }

    @Override
    public int getDelayBetweenPassiveGeneration() {
        return delayPassiveGeneration;
    }
}
