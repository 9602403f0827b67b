// Stand-in for Botania's ISparkAttachable: a mana block a spark can sit on and fill.
package vazkii.botania.api.mana.spark;

import net.minecraft.item.ItemStack;

import vazkii.botania.api.mana.IManaReceiver;

public interface ISparkAttachable extends IManaReceiver {
    boolean canAttachSpark(ItemStack stack);

    void attachSpark(ISparkEntity entity);

    int getAvailableSpaceForMana();

    ISparkEntity getAttachedSpark();

    boolean areIncomingTranfersDone();
}
