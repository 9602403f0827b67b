/*
 * Draws a floating crystal pylon: two layered light-ray effects around the block centre, then an
 * OBJ crystal model scaled down and bobbed up and down with world time. The crystal geometry is
 * compiled once into an OpenGL display list held in a static field and replayed on every later
 * draw by any instance. The engine enters through func_147500_a, which casts and forwards to
 * renderTileEntityAt.
 */
package su.ixneren.ar1ls.tcaddon.client.render.aspectPylon;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.RenderUtils;
import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.common.tile.aspectPylon.MetaTileAspectPylon;

public class RenderMetaAspectPylonTile extends TileEntitySpecialRenderer {

    /**
     * -1 means no display list exists yet; renderTile replaces it with the allocated list id on
     * first use.
     */
    private static int dlCrystal = -1;

    private final IModelCustom model = AdvancedModelLoader.loadModel(MODEL);
    private static final ResourceLocation MODEL = new ResourceLocation("metathaumcraft", "textures/models/crystal_big.obj");

    public void renderTileEntityAt(MetaTileAspectPylon tile, double x, double y, double z, float partialTick) {
        double renderX = x + 0.5;
        double renderY = y + 0.5;
        double renderZ = z + 0.5;
        // The seed is this constant XORed with the tile's field_145851_c, field_145848_d and
        // field_145849_e, so tiles that differ in those fields get different ray patterns while
        // one tile keeps the same pattern every frame.
        long seed = 1553015;
        seed = seed ^ tile.field_145851_c;
        seed = seed ^ tile.field_145848_d;
        seed = seed ^ tile.field_145849_e;
        RenderUtils.renderLightRayEffects(renderX, renderY, renderZ, Color.BLUE, seed, Minecraft.func_71410_x().field_71439_g.field_70173_aa, 20, 1.2f, 50, 25, partialTick);
        RenderUtils.renderLightRayEffects(renderX, renderY, renderZ, Color.WHITE, seed, Minecraft.func_71410_x().field_71439_g.field_70173_aa, 40, 1.5f, 15, 15, partialTick);

        GL11.glPushMatrix();
        RenderHelper.func_74518_a();

        // Centred on x and z but not raised on y, so the model starts at the block floor while the
        // rays are centred at y + 0.5.
        GL11.glTranslatef((float) (x + 0.5), (float) (y), (float) (z + 0.5));

        // t cycles 0..255 with world time, and perc runs from 1 down to just above 0, so the angle
        // passed to func_76134_b covers one full turn per 256 ticks (t = 128 gives perc 0.5, angle
        // π); the lift is 0.03 times the result.
        int t = (int) (Minecraft.func_71410_x().field_71441_e.func_82737_E() & 255);
        float perc = (256 - t) / 256.0F;
        perc = MathHelper.func_76134_b((float) (perc * 2.0F * Math.PI));

        GL11.glTranslatef(0.0F, (float) (0.03 * perc), 0.0F);

        renderTile("textures/models/crystal_big_blue.png");

        RenderHelper.func_74519_b();
        GL11.glPopMatrix();
    }

    public void renderTile(String texture) {
        GL11.glPushMatrix();

        GL11.glScalef(0.13f, 0.13f, 0.13f);
        TextureUtils.bindTexture(texture);

        // The texture is bound outside the list, so the texture argument still takes effect after
        // the geometry has been compiled.
        if (dlCrystal == -1) {
            dlCrystal = GLAllocation.func_74526_a(1);
            GL11.glNewList(dlCrystal, GL11.GL_COMPILE);
            model.renderAll();
            GL11.glEndList();
        }
        GL11.glCallList(dlCrystal);
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTick) {
        renderTileEntityAt((MetaTileAspectPylon) tileEntity, x, y, z, partialTick);
    }

}
