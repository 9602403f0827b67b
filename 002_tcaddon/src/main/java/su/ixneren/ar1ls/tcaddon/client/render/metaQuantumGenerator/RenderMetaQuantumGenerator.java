package su.ixneren.ar1ls.tcaddon.client.render.metaQuantumGenerator;

import su.ixneren.ar1ls.tcaddon.client.render.base.MetaMultiBaseGeoRender;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGenerator;

/**
 * Tile renderer of the quantum generator core. The model follows the generator's recipe name,
 * "quantumGeneratorTier0" to "quantumGeneratorTier2"; the item renderer reads the same resources.
 */
public class RenderMetaQuantumGenerator extends MetaMultiBaseGeoRender<MetaTileQuantumGenerator> {

    public RenderMetaQuantumGenerator() {
        // Three tiers, so the model names end in 0, 1 and 2; the item renderer must read the same
        // names.
        super("quantumGeneratorTier", MetaTileQuantumGenerator.class, 3, true);
    }
}
