// Stand-in for GeckoLib's GeoItemBlock: the item form of an animated block, itself animatable (no
// controllers of its own), drawn by a GeoItemRenderer.
package software.bernie.geckolib3.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeoItemBlock extends ItemBlock implements IAnimatable {
    private final AnimationFactory factory = new AnimationFactory(this);

    public GeoItemBlock(Block block) {
        super(block);
    }

    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
