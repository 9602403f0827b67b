package su.ixneren.ar1ls.tcaddon.client.render.aspectPylon;

import net.minecraft.util.ResourceLocation;

import su.ixneren.ar1ls.tcaddon.client.render.base.MetaBaseTileRender;
import su.ixneren.ar1ls.tcaddon.common.tile.aspectPylon.MetaTileAspectPylon;

/**
 * Block render type of the aspect pylon: the world leaves it to the pylon's tile renderer, and the
 * inventory draws a template pylon through that same renderer.
 */
public class RenderMetaAspectPylonItem extends MetaBaseTileRender<MetaTileAspectPylon> {

    /**
     * The render id the block reports; set when the handler is created at client start.
     */
    public static int availableRenderId = -1;

    public RenderMetaAspectPylonItem(int renderId) {
        // The template tile goes to the base renderer, which draws it for the inventory.
        super(new MetaTileAspectPylon(), renderId, new ResourceLocation("metathaumcraft", "textures/models/crystal_big.obj"), "textures/models/crystal_big_blue.png");
        // Each construction overwrites the static id; until one is built, the block reports -1.
        availableRenderId = renderId;
    }
}
