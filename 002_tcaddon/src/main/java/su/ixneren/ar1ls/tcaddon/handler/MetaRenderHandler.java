/*
 * Registers the mod's client-side block renderers with the FML RenderingRegistry. It also offers
 * metaRenderer, which binds one object as both a block handler and a tile-entity renderer.
 * register runs the tile, block, meta and item steps in that order. Render ids are handed out in
 * sequence, so that order decides which id each renderer gets.
 */
package su.ixneren.ar1ls.tcaddon.handler;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.ar1ls.tcaddon.client.render.aspectPylon.RenderMetaAspectPylonItem;
import su.ixneren.ar1ls.tcaddon.client.render.metaBellow.RenderBlockMetaAdvancedBellow;
import su.ixneren.ar1ls.tcaddon.client.render.metaMagicWorkbenchCharger.RenderBlockMetaMagicWorkbenchCharger;
import su.ixneren.ar1ls.tcaddon.client.render.metaNodeStabilizer.RenderBlockMetaNodeStabilizer;

public class MetaRenderHandler {

    public static void register(){
        registerTileRender();
        registerBlockRender();
        registerMetaRender();
        registerItemRender();
    }


    public static void registerItemRender(){
    }

    public static void registerTileRender(){
    }


    public static void registerBlockRender() {
        // Each renderer gets a fresh id from getNextAvailableRenderId when it is constructed, so
        // these four take consecutive ids in the order listed.
        RenderingRegistry.registerBlockHandler(new RenderBlockMetaMagicWorkbenchCharger(RenderingRegistry.getNextAvailableRenderId()));
        RenderingRegistry.registerBlockHandler(new RenderBlockMetaNodeStabilizer(RenderingRegistry.getNextAvailableRenderId()));
        RenderingRegistry.registerBlockHandler(new RenderBlockMetaAdvancedBellow(RenderingRegistry.getNextAvailableRenderId()));
        RenderingRegistry.registerBlockHandler(new RenderMetaAspectPylonItem(RenderingRegistry.getNextAvailableRenderId()));
    }

    // Takes the next render id without using it
    private static void registerMetaRender() {
        RenderingRegistry.getNextAvailableRenderId();
    }


    /**
     * The caller picks renderId. The same render object is registered as the block handler for
     * that id and bound as the special renderer for tileClass.
     */
    public static <T extends TileEntitySpecialRenderer & ISimpleBlockRenderingHandler> void metaRenderer(Class<? extends TileEntity> tileClass, T render, int renderId) {
            RenderingRegistry.registerBlockHandler(renderId, (ISimpleBlockRenderingHandler) render);
            ClientRegistry.bindTileEntitySpecialRenderer(tileClass, render);
    }


}
