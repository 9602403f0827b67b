// Stand-in for Minecraft 1.7.10's RenderBlocks: the block drawer handed to block render handlers (draws nothing).
package net.minecraft.client.renderer;

public class RenderBlocks {
}
