// Stand-in for GeckoLib 1.7.10's GeoItemBlock: the item of a block drawn with a GeckoLib model.
package software.bernie.geckolib3.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class GeoItemBlock extends ItemBlock {
    public GeoItemBlock(Block block) {
        super(block);
    }
}
