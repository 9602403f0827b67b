/*
 * Client screen for the AE auto-unloader tile: the constructor pairs the tile with a new
 * MetaContainerAeAutoUnloader and a static texture, and initSettings only gives the base its
 * background region from Positions.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.aeAutoUnloader;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGuiNew;
import su.ixneren.ar1ls.tcaddon.common.container.aeAutoUnloader.MetaContainerAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.aeAutoUnloader.MetaTileAeAutoUnloader;

public class GuiMetaAeAutoUnloader extends MetaTCBaseGuiNew<MetaTileAeAutoUnloader> {
    /**
     * Resolved once for the class; it is the same texture path the AE thaumometer screen loads.
     */
    private static final ResourceLocation texture = TextureUtils.getResourceLocation("textures/gui/gui_ae_thaumometer.png");
    public GuiMetaAeAutoUnloader(
        InventoryPlayer inventory,
        MetaTileAeAutoUnloader metaTile
    ) {
        super(
            inventory, metaTile,
            new MetaContainerAeAutoUnloader(inventory, metaTile),
            texture
        );
    }

    @Override
    protected void initSettings() {
        setBackgroundCords(Positions.aeAutoUnloaderGui);
    }
}
