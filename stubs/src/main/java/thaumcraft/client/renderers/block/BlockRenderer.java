// Stand-in for Thaumcraft 4's thaumcraft.client.renderers.block.BlockRenderer: block shapes in sixteenths.
package thaumcraft.client.renderers.block;

public class BlockRenderer {
    public static final float W5 = 5 / 16F;
    public static final float W11 = 11 / 16F;
}
