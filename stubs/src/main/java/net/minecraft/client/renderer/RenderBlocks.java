// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.RenderBlocks: the block renderer handed to
// block rendering handlers (draws nothing here).
package net.minecraft.client.renderer;

public class RenderBlocks {
}
