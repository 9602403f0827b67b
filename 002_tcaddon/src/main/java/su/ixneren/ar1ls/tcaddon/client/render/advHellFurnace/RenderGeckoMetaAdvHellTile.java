/*
 * Renders the furnace tile in two passes: a block-sized cube drawn with the lava icon, then the
 * Gecko model one block lower. The render method stores the tile it receives in a field.
 * rotateBlock later reads that field to choose a rotation, so it depends on a render call having
 * set it first. getFacing converts the same facing meta for the library from the tile it is given.
 */
package su.ixneren.ar1ls.tcaddon.client.render.advHellFurnace;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IIcon;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;
import su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace.MetaTileAdvHellFurnace;
import su.ixneren.lib.api.models.GeoModelResource;

public class RenderGeckoMetaAdvHellTile extends GeoBlockRenderer<MetaTileAdvHellFurnace> {

    /**
     * Static so the item renderer can build its model from this same resource.
     */
    public static GeoModelResource model = GeoModelResource.of("textures/models/hellFurnace", false, "metathaumcraft");

    /**
     * Holds the last MetaTileAdvHellFurnace passed to func_147500_a. It is left unchanged when
     * another tile type arrives and is null until the first such call.
     */
    MetaTileAdvHellFurnace tileAdvHellFurnace;

    public RenderGeckoMetaAdvHellTile() {
        super(new GeckoModel<>(model));
    }

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
        // Tiles of other types still get the lava cube and the model pass below; only the stored
        // field is left alone.
        if (tile instanceof MetaTileAdvHellFurnace)
            tileAdvHellFurnace = (MetaTileAdvHellFurnace) tile;

        // LAVA
        GL11.glPushMatrix();
        GL11.glTranslated(x,y,z);
        // Culling is off so the cube's faces show from inside as well as outside, and it is
        // switched back on before the pop.
        GL11.glDisable(GL11.GL_CULL_FACE);

        Tessellator tessellator = Tessellator.field_78398_a;
        IIcon iconLava = Blocks.field_150353_l.func_149733_h(0);

        func_147499_a(TextureMap.field_110575_b);

        // Twenty-four vertices in groups of four, one group per face of the unit cube at y=1, y=0,
        // z=0, z=1, x=1 and x=0. Each corner is paired with values read from iconLava.
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
        tessellator.func_78374_a(0, 1, 1, iconLava.func_94209_e(), iconLava.func_94206_g());
        tessellator.func_78374_a(1, 1, 1, iconLava.func_94212_f(), iconLava.func_94206_g());
        tessellator.func_78374_a(1, 1, 0, iconLava.func_94212_f(), iconLava.func_94210_h());
        tessellator.func_78374_a(0, 1, 0, iconLava.func_94209_e(), iconLava.func_94210_h());
        tessellator.func_78374_a(0, 0, 0, iconLava.func_94209_e(), iconLava.func_94206_g());
        tessellator.func_78374_a(1, 0, 0, iconLava.func_94212_f(), iconLava.func_94206_g());
        tessellator.func_78374_a(1, 0, 1, iconLava.func_94212_f(), iconLava.func_94210_h());
        tessellator.func_78374_a(0, 0, 1, iconLava.func_94209_e(), iconLava.func_94210_h());
        tessellator.func_78374_a(1, 1, 0, iconLava.func_94209_e(), iconLava.func_94206_g());
        tessellator.func_78374_a(1, 0, 0, iconLava.func_94212_f(), iconLava.func_94206_g());
        tessellator.func_78374_a(0, 0, 0, iconLava.func_94212_f(), iconLava.func_94210_h());
        tessellator.func_78374_a(0, 1, 0, iconLava.func_94209_e(), iconLava.func_94210_h());
        tessellator.func_78374_a(0, 1, 1, iconLava.func_94209_e(), iconLava.func_94206_g());
        tessellator.func_78374_a(0, 0, 1, iconLava.func_94212_f(), iconLava.func_94206_g());
        tessellator.func_78374_a(1, 0, 1, iconLava.func_94212_f(), iconLava.func_94210_h());
        tessellator.func_78374_a(1, 1, 1, iconLava.func_94209_e(), iconLava.func_94210_h());
        tessellator.func_78374_a(1, 1, 1, iconLava.func_94209_e(), iconLava.func_94206_g());
        tessellator.func_78374_a(1, 0, 1, iconLava.func_94212_f(), iconLava.func_94206_g());
        tessellator.func_78374_a(1, 0, 0, iconLava.func_94212_f(), iconLava.func_94210_h());
        tessellator.func_78374_a(1, 1, 0, iconLava.func_94209_e(), iconLava.func_94210_h());
        tessellator.func_78374_a(0, 1, 0, iconLava.func_94209_e(), iconLava.func_94206_g());
        tessellator.func_78374_a(0, 0, 0, iconLava.func_94212_f(), iconLava.func_94206_g());
        tessellator.func_78374_a(0, 0, 1, iconLava.func_94212_f(), iconLava.func_94210_h());
        tessellator.func_78374_a(0, 1, 1, iconLava.func_94209_e(), iconLava.func_94210_h());
        tessellator.func_78381_a();

        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
        // LAVA

        GL11.glPushMatrix();

        GL11.glEnable(3042);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        // Moves the Gecko model down one block relative to the lava cube, and the surrounding
        // push/pop keeps this offset from reaching later renders.
        GL11.glTranslatef(0F, -1F, 0F);
        super.func_147500_a(tile, x, y, z, partialTick);

        GL11.glPopMatrix();
    }

    /**
     * Ignores the facing argument and takes the rotation from the stored tile's facing meta.
     * South, west and east turn 180, 270 and 90 degrees about the Y axis, and every other facing
     * falls to default with no rotation.
     */
    protected void rotateBlock(EnumFacing facing) {
        switch (EnumFacing.func_82600_a(tileAdvHellFurnace.getFacingMeta())) {
            case SOUTH:
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
                break;
            case WEST:
                GL11.glRotatef(270.0F, 0.0F, 1.0F, 0.0F);
                break;
            case EAST:
                GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
                break;
            default:
                break;
        }
    }

    @Override
    protected EnumFacing getFacing(MetaTileAdvHellFurnace tile) {
        // Reads the facing from the tile argument, unlike rotateBlock, which uses the stored
        // field.
        return EnumFacing.func_82600_a(tile.getFacingMeta());
    }
}
