package su.ixneren.ar1ls.tcaddon.api;

import java.awt.Color;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Drawing helpers of the tile renderers: light rays, a floating item, and items circling a tile.
 */
public final class RenderUtils {

    private RenderUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Rays of the colour fanning out from x, y, z; the seed fixes their directions, and they turn
     * by one step every dstJump ticks of continuousTick. Fancy graphics draw countFancy rays,
     * fast graphics countNormal.
     */
    public static void renderLightRayEffects(double x, double y, double z, Color color, long seed, int continuousTick, int dstJump, float scale, int countFancy, int countNormal, float partialTicks) {
        // The fixed seed gives the same rays on every frame; each ray takes five draws in order,
        // so adding or removing a draw changes every ray after it.
        Random rand = new Random(seed);
        int count = Minecraft.func_71410_x().field_71474_y.field_74347_j ? countFancy : countNormal;
        // Math.max keeps a dstJump of zero or less from dividing by zero. For example, tick 40,
        // partial 0.5 and dstJump 4 give a turn of 10.125 degrees.
        float turn = (continuousTick + partialTicks) / Math.max(1, dstJump);
        float r = color.getRed() / 255.0F, g = color.getGreen() / 255.0F, b = color.getBlue() / 255.0F;
        Tessellator tessellator = Tessellator.field_78398_a;

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glEnable(GL11.GL_BLEND);
        // Additive blending lets overlapping rays brighten each other instead of covering one
        // another.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glDisable(GL11.GL_CULL_FACE);
        // Depth writes stay off while the translucent rays draw so they do not hide each other;
        // they are turned back on after the loop.
        GL11.glDepthMask(false);
        // The rotations are not pushed per ray, so each ray turns on from the frame of the one
        // before it.
        for (int i = 0; i < count; i++) {
            GL11.glRotatef(rand.nextFloat() * 360.0F + turn, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(rand.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(rand.nextFloat() * 360.0F + turn, 0.0F, 0.0F, 1.0F);
            float length = (rand.nextFloat() * 0.5F + 0.25F) * scale;
            float width = (rand.nextFloat() * 0.1F + 0.05F) * scale;
            tessellator.func_78371_b(GL11.GL_TRIANGLE_FAN);
            // The tip at the origin is at alpha 0.6 and the far ring is at 0, so smooth shading
            // fades each ray out.
            tessellator.func_78369_a(r, g, b, 0.6F);
            tessellator.func_78377_a(0.0D, 0.0D, 0.0D);
            tessellator.func_78369_a(r, g, b, 0.0F);
            // Three corners at 120 degrees on a circle of radius width, with 0.866 and 0.5 as cos
            // and sin of 30 degrees; the fourth vertex repeats the first to close the fan.
            tessellator.func_78377_a(-0.866D * width, length, -0.5F * width);
            tessellator.func_78377_a(0.866D * width, length, -0.5F * width);
            tessellator.func_78377_a(0.0D, length, width);
            tessellator.func_78377_a(-0.866D * width, length, -0.5F * width);
            tessellator.func_78381_a();
        }
        // Sets the usual alpha blending, flat shading and texturing back; the state from before
        // the call is not read.
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
    }

    /**
     * The stack floating and turning one block above the block at x, y, z.
     */
    public static void renderItem(World world, ItemStack stack, double x, double y, double z, float partialTicks) {
        drawItem(world, stack, x + 0.5D, y + 1.0D, z + 0.5D, spin(partialTicks));
    }

    /**
     * The non-empty stacks of the array on a circle around the current origin, count places
     * evenly spread and turning slowly.
     */
    public static void renderItemInCircle(int count, ItemStack[] stacks, float partialTicks, TileEntity tile) {
        float spin = spin(partialTicks);
        // With no tile, the items are drawn with a null world.
        World world = tile == null ? null : tile.func_145831_w();
        // Math.min stops at the end of the array. A count of 0 runs no pass, so the division on
        // the next line never sees it. Null slots are skipped but keep their place.
        for (int i = 0; i < Math.min(count, stacks.length); i++) {
            if (stacks[i] == null) continue;
            // For example, with count 4, slot 1 sits 90 degrees past the spin.
            double angle = Math.toRadians(spin) + 2 * Math.PI * i / count;
            // A circle of radius 1.5 around the block centre at 0.5, 0.5.
            drawItem(world, stacks[i], 0.5D + 1.5D * Math.cos(angle), 0.0D, 0.5D + 1.5D * Math.sin(angle), spin);
        }
    }

    /**
     * Degrees of turn from the clock, one turn every 9 seconds.
     */
    private static float spin(float partialTicks) {
        // The remainder runs 0 to 8999 ms, and divided by 25 gives 0 to about 360 degrees, so 4500
        // ms is 180 degrees; partialTicks adds under one degree.
        return (System.currentTimeMillis() % 9000L) / 25.0F + partialTicks;
    }

    /**
     * Builds a throwaway entity on each call and draws it at x, y, z, turned by rotation degrees
     * about the vertical.
     */
    private static void drawItem(World world, ItemStack stack, double x, double y, double z, float rotation) {
        EntityItem entity = new EntityItem(world, 0.0D, 0.0D, 0.0D, stack.func_77946_l());
        entity.field_70290_d = 0.0F;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
        // The static flag is on for this one draw only and must be reset after it, or other item
        // drawing would see it.
        RenderItem.field_82407_g = true;
        RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        RenderItem.field_82407_g = false;
        GL11.glPopMatrix();
    }
}
