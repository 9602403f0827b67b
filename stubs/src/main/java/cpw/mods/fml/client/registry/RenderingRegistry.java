// Stand-in for FML's RenderingRegistry: block render handlers by render type id; ids after the game's own
// (0-41) are handed out in call order.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class RenderingRegistry {
    public static final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new LinkedHashMap<>();
    private static int nextRenderId = 42;

    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        registerBlockHandler(handler.getRenderId(), handler);
    }

    public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler) {
        blockRenderers.put(renderId, handler);
    }
}
