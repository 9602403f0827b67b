/*
 * Client-only particle that shows one of four symbol textures, picked at random when it is
 * created. Each update stores the previous position, advances the position by the current motion,
 * and then damps the motion. The particle is removed once its age counter reaches 200 or
 * field_70122_E is set. Rendering draws a textured square, interpolated between the previous and
 * current position by partialTicks and rotated by the render manager's two angles.
 */
package su.ixneren.ar1ls.tcaddon.client.parcticle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;

@SideOnly(Side.CLIENT)
public class CustomParticle extends EntityFX {

    /**
     * A fixed-size list shared by every instance; getParticles exposes it as well.
     */
    private static final List<String> particles = Arrays.asList(
            "textures/particle/loa_symbol_1.png",
            "textures/particle/loa_symbol_2.png",
            "textures/particle/loa_symbol_3.png",
            "textures/particle/loa_symbol_4.png"
    );

    private final String texture;

    public CustomParticle(World world, final double x, final double y, final double z, final double motionX, final double motionY, final double motionZ) {

        super(world, x, y, z, motionX, motionY, motionZ);

        // Scales the downward pull in func_70071_h_: each update lowers the vertical motion by
        // 0.04 * 0.04 = 0.0016.
        field_70545_g = 0.04F;

        field_70159_w = motionX;
        field_70181_x = motionY;
        field_70179_y = motionZ;

        // Age limit checked in func_70071_h_, so the particle lasts 200 updates unless
        // field_70122_E ends it sooner.
        field_70547_e = 200;
        field_70544_f = 5.0f;

        texture = particles.get(ThreadLocalRandom.current().nextInt(particles.size()));
    }

    @Override
    public void func_70539_a(final Tessellator tessellator, final float partialTicks, final float rotationX, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ) {
        GL11.glPushMatrix();
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        TextureUtils.bindTexture(texture);

        // With field_70544_f at 5, the half-size is 0.5, so the square spans 1 unit.
        float scale = 0.1f * field_70544_f;

        // field_70169_q holds the position from before the last update, so this blends the old and
        // new positions by partialTicks and then subtracts the field_70556_an offset.
        float x = (float) (field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an);
        float y = (float) (field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao);
        float z = (float) (field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap);

        GL11.glTranslatef(x, y, z);
        GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef( RenderManager.field_78727_a.field_78732_j, 1.0F, 0.0F, 0.0F);

        tessellator.func_78382_b();
        tessellator.func_78380_c(240);
        // The whole texture covers the square, with v flipped so the top of the image sits at
        // +scale.
        tessellator.func_78374_a(-scale, -scale, 0, 0, 1);
        tessellator.func_78374_a(-scale, scale, 0, 0, 0);
        tessellator.func_78374_a(scale, scale, 0, 1, 0);
        tessellator.func_78374_a(scale, -scale, 0, 1, 1);
        tessellator.func_78381_a();

        GL11.glPopMatrix();
    }

    @Override
    public void func_70071_h_() {
        // The current position is saved first so that rendering can interpolate between this and
        // the next position.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;

        // The counter is post-incremented, so the check compares the age before this update
        // against the limit.
        if(field_70546_d++ >= field_70547_e) {
            func_70106_y();
        }

        field_70181_x -= 0.04d * field_70545_g;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        // The 0.98 damping runs after the move, so each step uses the motion before it decays.
        field_70159_w *= 0.98f;
        field_70181_x *= 0.98f;
        field_70179_y *= 0.98f;

        if (field_70122_E) {
            func_70106_y();
        }
    }

    @Override
    public int func_70537_b() {
        return 3;
    }

    public static List<String> getParticles() {
        return particles;
    }
}
