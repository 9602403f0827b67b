package su.ixneren.ar1ls.tcaddon.common.objects.gui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

/**
 * A texture drawn by pixel coordinates of the image itself, so images of any size (not only 256 by
 * 256) can be cut into parts.
 */
public class MetaImage {

    private final ResourceLocation location;
    private final int width;
    private final int height;

    /**
     * The size is read once from the image in the mod's resources; an image that cannot be read
     * counts as 256 by 256.
     */
    public MetaImage(ResourceLocation location) {
        this.location = location;
        int w = 256, h = 256;
        String path = String.format("/assets/%s/%s", location.func_110624_b(), location.func_110623_a());
        try (InputStream in = MetaImage.class.getResourceAsStream(path)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image != null) {
                w = image.getWidth();
                h = image.getHeight();
            }
        } catch (IOException ignored) {
        }
        this.width = w;
        this.height = h;
    }

    public MetaImage bind() {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(location);
        return this;
    }

    /**
     * Draws the w by h part of the image at u, v to x, y on the screen.
     */
    public void render(int x, int y, int u, int v, int w, int h) {
        renderFloat(x, y, u, v, w, h, 0.0f);
    }

    public void renderFloat(float x, float y, float u, float v, float w, float h, float z) {
        float fu = 1.0f / width;
        float fv = 1.0f / height;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + h, z, u * fu, (v + h) * fv);
        tessellator.func_78374_a(x + w, y + h, z, (u + w) * fu, (v + h) * fv);
        tessellator.func_78374_a(x + w, y, z, (u + w) * fu, v * fv);
        tessellator.func_78374_a(x, y, z, u * fu, v * fv);
        tessellator.func_78381_a();
    }
}
