/*
 * Burns any furnace fuel dropped near the flower into mana. With a linked collector, no fuel left
 * and room in the buffer, each update scans nearby item entities and consumes the first stack with
 * a positive burn value from TileEntityFurnace.func_145952_a. Half of that value, capped by the
 * config buffer, becomes a counter that enables passive generation and decreases once per update.
 * The counter is sent in packet NBT so clients mirror it, and tuning comes from
 * MetaFlowerConfig.AdvEndoflame.
 */
package su.ixneren.ar1ls.tcaddon.common.subtile.generating;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.AxisAlignedBB;

import su.ixneren.ar1ls.tcaddon.annotations.RegisterFlower;
import su.ixneren.ar1ls.tcaddon.config.MetaFlowerConfig;

import vazkii.botania.api.lexicon.LexiconEntry;
import vazkii.botania.api.subtile.RadiusDescriptor;
import vazkii.botania.api.subtile.SubTileGenerating;
import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.lexicon.LexiconData;

@RegisterFlower(name = "advEndoflame")
public class MetaSubTileAdvEndoflame extends SubTileGenerating {
    private static final String TAG_BURN_TIME = "burnTime";

    /**
     * Copied from config once per instance; later config changes reach only flowers created
     * afterwards.
     */
    private final int fuelBurnTimeMaxBuffer = MetaFlowerConfig.AdvEndoflame.fuelBurnTimeMaxBuffer;
    private final int range = MetaFlowerConfig.AdvEndoflame.range;
    private final int manaBuffer = MetaFlowerConfig.AdvEndoflame.manaBuffer;
    private final int generating = MetaFlowerConfig.AdvEndoflame.generating;
    private final int delayPassiveGeneration = MetaFlowerConfig.AdvEndoflame.delayPassiveGeneration;
    private final boolean needStackSmeltSupport = MetaFlowerConfig.AdvEndoflame.needStackSmeltSupport;

    /**
     * Updates of fuel left; only at zero does the flower look for a new item.
     */
    int burnTime = 0;

    @Override
    public void onUpdate() {
        super.onUpdate();

        if(linkedCollector != null) {
            if(burnTime == 0) {
                if(mana < getMaxMana()) {
                    boolean didSomething = false;

                    int slowdown = getSlowdownFactor();
                    // Square box of range blocks each way, with one added on the upper corner so
                    // the flower's own block is included; range 2 gives 5x5x5.
                    List<EntityItem> items = supertile.func_145831_w().func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(supertile.field_145851_c - range, supertile.field_145848_d - range, supertile.field_145849_e - range, supertile.field_145851_c + range + 1, supertile.field_145848_d + range + 1, supertile.field_145849_e + range + 1));
                    for(EntityItem item : items) {
                        if(item.field_70292_b < 59 + slowdown || item.field_70128_L)
                            continue;

                        ItemStack stack = item.func_92059_d();
                        // Stacks whose item reports a container item are skipped and never
                        // consumed.
                        if (stack.func_77973_b().hasContainerItem(stack)) continue;
                        int burnTime;
                        if (needStackSmeltSupport) {
                            // Items of the Botania spreader block count as zero, so they are never
                            // burned; otherwise the value is multiplied by the stack size, e.g.
                            // 1600 x 8 = 12800.
                            burnTime = stack.func_77973_b() == Item.func_150898_a(ModBlocks.spreader) ? 0 : TileEntityFurnace.func_145952_a(stack) * stack.field_77994_a;

                        } else {
                            burnTime = stack.func_77973_b() == Item.func_150898_a(ModBlocks.spreader) ? 0 : TileEntityFurnace.func_145952_a(stack);
                        }
                        if(burnTime > 0 && stack.field_77994_a > 0) {
                            // Capped, then halved: with a buffer of 6400, the 12800 above becomes
                            // 3200 updates, and a lone value of 300 becomes 150.
                            this.burnTime = Math.min(fuelBurnTimeMaxBuffer, burnTime) / 2;
                            // Only the server shrinks the stack, plays the sound and kills the
                            // emptied entity; the client just shows smoke and flame.
                            if (!supertile.func_145831_w().field_72995_K) {
                                if (needStackSmeltSupport) {

                                    stack.field_77994_a = 0;
                                } else {
                                    stack.field_77994_a--;
                                }
                                supertile.func_145831_w().func_72908_a(supertile.field_145851_c, supertile.field_145848_d, supertile.field_145849_e, "botania:endoflame", 0.2F, 1F);
                                if(stack.field_77994_a == 0)
                                    item.func_70106_y();
                                didSomething = true;
                            } else {
                                item.field_70170_p.func_72869_a("largesmoke", item.field_70165_t, item.field_70163_u + 0.1D, item.field_70161_v, 0.0D, 0.0D, 0.0D);
                                item.field_70170_p.func_72869_a("flame", item.field_70165_t, item.field_70163_u, item.field_70161_v, 0.0D, 0.0D, 0.0D);
                            }
                            // Stops after the first fuel item, so one stack is eaten per scan.
                            break;
                        }
                    }
                    if (didSomething) {
                        // Sends the new counter to clients.
                        sync();
                    }
                }
            } else {
                // While burning, a flame particle appears on about one update in ten.
                if(supertile.func_145831_w().field_73012_v.nextInt(10) == 0)
                    supertile.func_145831_w().func_72869_a("flame", supertile.field_145851_c + 0.4D + Math.random() * 0.2D, supertile.field_145848_d + 0.65D, supertile.field_145849_e + 0.4D + Math.random() * 0.2D, 0, 0, 0);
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
        // A fixed colour, not read from config.
        return 0x785000;
    }

    @Override
    public RadiusDescriptor getRadius() {
        return new RadiusDescriptor.Square(toChunkCoordinates(), range);
    }

    @Override
    public LexiconEntry getEntry() {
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
        // Passive mana flows only while the counter is positive.
        return burnTime > 0;
    }

    @Override
    public int getDelayBetweenPassiveGeneration() {
        return delayPassiveGeneration;
    }
}
