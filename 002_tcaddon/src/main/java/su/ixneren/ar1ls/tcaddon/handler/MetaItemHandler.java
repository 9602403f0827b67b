/*
 * Builds wand caps and rods from the entries in MetaCapConfig and MetaRodConfig, giving each a
 * MetaResourceWand stack with its own metadata value. The config instances serve directly as the
 * lists. They are read once, when this class is first loaded.
 */
package su.ixneren.ar1ls.tcaddon.handler;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.cap.MetaCap;
import su.ixneren.ar1ls.tcaddon.common.item.resource.MetaResourceWand;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaCapObject;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaRodObject;
import su.ixneren.ar1ls.tcaddon.common.objects.backpack.MetaBackpackObject;
import su.ixneren.ar1ls.tcaddon.common.rod.MetaRod;
import su.ixneren.ar1ls.tcaddon.config.MetaBackpackConfig;
import su.ixneren.ar1ls.tcaddon.config.MetaCapConfig;
import su.ixneren.ar1ls.tcaddon.config.MetaRodConfig;

public class MetaItemHandler {

    public static final List<MetaCapObject> metaCapObjectList = MetaCapConfig.getInstance();
    public static final List<MetaRodObject> metaRodObjectList = MetaRodConfig.getInstance();
    public static final List<MetaBackpackObject> metaBackpackObjectList = MetaBackpackConfig.getInstance();

    public static void register(){
        registerCapAndRod();
    }

    public static void registerCapAndRod() {
        MetaResourceWand resourceWand = MetaResourceWand.instance;
        // One counter runs across both loops, so caps take metadata 0 to n-1 and rods follow. For
        // example, with three caps the two default rods get 3 and 4. Reordering the loops or
        // adding a cap would shift every rod's metadata value.
        AtomicInteger meta = new AtomicInteger();

        for (final MetaCapObject capObject : metaCapObjectList) {
            new MetaCap(capObject.getTag(), capObject.getDiscount(), new ItemStack(resourceWand, 1, meta.getAndIncrement()), capObject.getCraftCost());
        }

        for(final MetaRodObject rodObject : metaRodObjectList){
            new MetaRod(rodObject.getTag(), rodObject.getCapacity(), new ItemStack(resourceWand, 1, meta.getAndIncrement()), rodObject.getCraftCost());
        }
    }
}
