/*
 * Client screen for the AE thaumometer tile, built from the player inventory, the tile and a new
 * MetaContainerAeThaumometer; the only setting it supplies is its background region from
 * Positions.aeThaumometerGui.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.aeThaumometer;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGuiNew;
import su.ixneren.ar1ls.tcaddon.common.container.aeThaumometer.MetaContainerAeThaumometer;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.aeThaumometer.MetaTileAeThaumometer;

public class GuiMetaAeThaumometer extends MetaTCBaseGuiNew<MetaTileAeThaumometer> {
    /**
     * Loaded once for the class and shared by every instance of this screen.
     */
    private static final ResourceLocation texture = TextureUtils.getResourceLocation("textures/gui/gui_ae_thaumometer.png");
    public GuiMetaAeThaumometer(
            InventoryPlayer inventory,
            MetaTileAeThaumometer tileEntity
    ) {
        super(
                inventory,
                tileEntity, new MetaContainerAeThaumometer(inventory, tileEntity),
                texture
        );
    }

    @Override
    protected void initSettings() {
        setBackgroundCords(Positions.aeThaumometerGui);
    }
}
