/*
 * Static helpers for a client-side addon: item stack matching, drawing a wire cube and converting
 * packed ARGB colors for GL, spawning particles on a sphere, and formatting numbers with thousand
 * separators or size suffixes. It also picks a threshold index, derives a block facing from the
 * placing entity, and provides distance, easing and Slavic plural-word helpers. The only shared
 * state is the static formatter and suffix table used by compressNumber and energyToFullString.
 */
package su.ixneren.ar1ls.tcaddon.api;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaTilePositionObject;
import su.ixneren.ar1ls.tcaddon.handler.MetaFXHandler;

public final class Utils {
    static final DecimalFormatSymbols symbolsFullEnergy = new DecimalFormatSymbols(Locale.US);
    static final DecimalFormat decimalFormatFullEnergy = new DecimalFormat("#,###", symbolsFullEnergy);
    /**
     * Index i is the number of times the value was divided by 1000, so "" is for values below 1000
     * and "Y" for eight divisions.
     */
    private final static String[] suffixes = new String[]{"", "K", "M", "G", "T", "P", "E", "Z", "Y"};

    /**
     * Two stacks match when their func_77973_b values are the same object and their damage values
     * read through Items.field_151072_bj are equal, or either damage is 32767. A null on either
     * side never matches.
     */
    public static boolean areStacksEqual(ItemStack stackA, ItemStack stackB) {
        if (stackA == null || stackB == null) return false;

        return stackA.func_77973_b() == stackB.func_77973_b() &&
            (Items.field_151072_bj.getDamage(stackA) == Items.field_151072_bj.getDamage(stackB) ||
            Items.field_151072_bj.getDamage(stackA) == 32767 || Items.field_151072_bj.getDamage(stackB) == 32767);
    }

    /**
     *立方体の枠の描画
     *
     * @param originX 実際の座標X
     * @param originY 実際の座標Y
     * @param originZ 実際の座標Z
     * @param size    中心から各面までの距離
     */
    public static void drawSquare(double originX, double originY, double originZ, double size, int color,
                                  float lineWidth, boolean depthCheck) {
        Tessellator t = Tessellator.field_78398_a;
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        // With depthCheck true the depth test is switched off, so the edges stay visible through
        // anything in front of them; it is switched back on before returning.
        if (depthCheck) {
            GL11.glDisable(GL11.GL_DEPTH_TEST);
        }
        GL11.glLineWidth(lineWidth);
        t.func_78371_b(GL11.GL_LINES); // 以降に追加する頂点群をある意味でポリゴンとして扱う（この場合は線）
        t.func_78378_d(color);

        double minX = originX - size;
        double maxX = originX + size;
        double minY = originY - size;
        double maxY = originY + size;
        double minZ = originZ - size;
        double maxZ = originZ + size;

        // 12本の線を描画
        t.func_78377_a(minX, minY, minZ);
        // GL_LINES joins vertices in pairs, so these 24 vertices give 12 edges: four on the bottom
        // face first.
        t.func_78377_a(maxX, minY, minZ);

        t.func_78377_a(maxX, minY, minZ);
        t.func_78377_a(maxX, minY, maxZ);

        t.func_78377_a(maxX, minY, maxZ);
        t.func_78377_a(minX, minY, maxZ);

        t.func_78377_a(minX, minY, maxZ);
        t.func_78377_a(minX, minY, minZ);

        // Four edges of the top face at maxY.
        t.func_78377_a(minX, maxY, minZ);
        t.func_78377_a(maxX, maxY, minZ);

        t.func_78377_a(maxX, maxY, minZ);
        t.func_78377_a(maxX, maxY, maxZ);

        t.func_78377_a(maxX, maxY, maxZ);
        t.func_78377_a(minX, maxY, maxZ);

        t.func_78377_a(minX, maxY, maxZ);
        t.func_78377_a(minX, maxY, minZ);

        // Four vertical edges joining the matching bottom and top corners.
        t.func_78377_a(minX, minY, minZ);
        t.func_78377_a(minX, maxY, minZ);

        t.func_78377_a(maxX, minY, minZ);
        t.func_78377_a(maxX, maxY, minZ);

        t.func_78377_a(maxX, minY, maxZ);
        t.func_78377_a(maxX, maxY, maxZ);

        t.func_78377_a(minX, minY, maxZ);
        t.func_78377_a(minX, maxY, maxZ);
        t.func_78381_a();

        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        if (depthCheck) {
            GL11.glEnable(GL11.GL_DEPTH_TEST);
        }
        GL11.glPopMatrix();
    }

    /**
     * Accepts "#RRGGBB", which gets alpha 255, or "#RRGGBBAA" with alpha last, and packs the
     * result as ARGB. For example, "#FF8000" gives 0xFFFF8000. The first character is skipped
     * unchecked, any other length returns 1, and non-hex digits throw NumberFormatException.
     */
    public static int getColor(String hexColor) {
        int color = 1;
        switch (hexColor.length()) {
            case 7:
                int r = Integer.parseInt(hexColor.substring(1, 3), 16);
                int g = Integer.parseInt(hexColor.substring(3, 5), 16);
                int b = Integer.parseInt(hexColor.substring(5, 7), 16);
                color = (255 << 24) | (r << 16) | (g << 8) | b;
                break;
            case 9:
                r = Integer.parseInt(hexColor.substring(1, 3), 16);
                g = Integer.parseInt(hexColor.substring(3, 5), 16);
                b = Integer.parseInt(hexColor.substring(5, 7), 16);
                int a = Integer.parseInt(hexColor.substring(7, 9), 16);
                color = (a << 24) | (r << 16) | (g << 8) | b;
                break;
        }
        return color;
    }

    /**
     * Splits packed ARGB into four 0–1 floats. For example, 0x80FF0000 gives red 1.0 with alpha
     * about 0.5.
     */
    public static void setGLColor(int color) {
        float a = (color >> 24 & 255) / 255f;
        float r = (color >> 16 & 255) / 255f;
        float g = (color >> 8 & 255) / 255f;
        float b = (color & 255) / 255f;
        GL11.glColor4f(r, g, b, a);
    }
    public static void setColorRGB(int color) {
        float r = (color >> 16 & 255) / 255f;
        float g = (color >> 8 & 255) / 255f;
        float b = (color & 255) / 255f;
        GL11.glColor3f(r, g, b);
    }

    /**
     * Blends each ARGB channel separately. For example, channels 0 and 255 at fraction 0.5 give
     * 127, since 127.5 is truncated by the int cast.
     */
    public static int getInterpolatedColor(int color1, int color2, float fraction) {

        int a = interpolateColorComponent(color1 >> 24 & 255, color2 >> 24 & 255, fraction);
        int r = interpolateColorComponent(color1 >> 16 & 255, color2 >> 16 & 255, fraction);
        int g = interpolateColorComponent(color1 >> 8 & 255, color2 >> 8 & 255, fraction);
        int b = interpolateColorComponent(color1 & 255, color2 & 255, fraction);
        return a << 24 | (r << 16) | (g << 8) | b;
    }

    public static int interpolateColorComponent(int color1, int color2, float fraction) {
        return (int) (color1 + (color2 - color1) * fraction);
    }

    public static void spawnParticlesInSphere(double centerX, double centerY, double centerZ, double radius, Object objectTile) {

        Random random = new Random();
        // An angle theta drawn uniformly and phi taken as acos of a uniform value in -1..1 spread
        // points evenly over the sphere's surface, not its volume. Each call yields one such
        // point, raised by 1 on y.
        double theta = 2 * Math.PI * random.nextDouble();
        double phi = Math.acos(2 * random.nextDouble() - 1);

        double x = centerX + (radius * Math.sin(phi) * Math.cos(theta));
        double y = centerY + (radius * Math.sin(phi) * Math.sin(theta));
        double z = centerZ + (radius * Math.cos(phi));

        MetaFXHandler.spawnCustomParticleList(Minecraft.func_71410_x().field_71441_e, x, y + 1, z, objectTile);
    }

    /**
     * Truncates toward zero and groups with US commas regardless of the default locale. For
     * example, 1234567.9 becomes "1,234,567". NaN or infinite input makes BigDecimal.valueOf
     * throw.
     */
    public static String energyToFullString(double energy) {
        return decimalFormatFullEnergy.format(BigDecimal.valueOf(energy).setScale(0, RoundingMode.DOWN));
    }

    /**
     * Uses the default locale and keeps a trailing space. For example, 1.5e30 gives "1.5000e+30 ".
     */
    public static String convertToScientificNotation(double number) {
        return String.format("%.4e ", number);
    }

    /**
     * While either Shift key is held, the full grouped number is shown. Otherwise the value is
     * divided by 1000 until it falls below 1000, and the unit goes before the suffix. For example,
     * 1,500,000 with "EU" becomes 1.5 after two steps and is shown as "1EUM". Negative values are
     * never scaled.
     */
    public static String compressNumber(double energy, String energyUnit) {
        int i = 0;
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            return energyToFullString(energy) + energyUnit;
        } else {
            double compressed = energy;
            while (compressed >= 1000 && i < suffixes.length) {
                compressed /= 1000;
                i++;
            }
            // Reaching nine divisions, meaning 1e27 or more, runs past the suffix table, so
            // scientific notation without the unit is returned instead.
            if (i >= suffixes.length) {
                return convertToScientificNotation(energy);
            } else return (int) compressed + energyUnit + suffixes[i];
        }
    }

        /**
         * Returns the index of the largest element not above value, with ties keeping the earlier
         * index. Values below the first element give 0, and values at or above the last give the
         * last index. For example, {0, 10, 100} with 50 gives 1. A one-element array returns 0
         * without running the lambda, and an empty array makes getAsInt throw
         * NoSuchElementException.
         */
        public static int getIndex(int[] numberArray, int value) {
            return IntStream.range(0, numberArray.length).reduce((a, b) -> {
                if (value < numberArray[0]) return 0;
                if (value >= numberArray[numberArray.length - 1]) return numberArray.length - 1;
                if (numberArray[a] <= value && numberArray[b] <= value) return numberArray[b] > numberArray[a] ? b : a;
                if (numberArray[a] <= value) return a;
                return b;
            }).getAsInt();
        }

    /**
     * When the entity is within 2 of the block on both horizontal axes, height alone decides: an
     * eye point more than 2 above y gives Forge direction 1, and one below y gives 0. Otherwise
     * the horizontal facing is used.
     */
    public static ForgeDirection determineOrientation(int x, int y, int z, EntityLivingBase player) {
        if (MathHelper.func_76135_e((float) player.field_70165_t - x) < 2.0f && MathHelper.func_76135_e((float) player.field_70161_v - z) < 2.0f) {
            double eyeY = player.field_70163_u + 1.82D - (double) player.field_70129_M;
            if (eyeY - y > 2.0D) return ForgeDirection.getOrientation(1);
            if (y - eyeY > 0.0D) return ForgeDirection.getOrientation(0);
        }
        // Rounds field_70177_z to the nearest quarter turn; & 3 wraps any int into 0..3. The
        // quarters 0–3 map to directions 2, 5, 3 and 4, so 90 gives quarter 1 and direction 5.
        int quarter = MathHelper.func_76128_c((double) (player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        return ForgeDirection.getOrientation(quarter == 0 ? 2 : (quarter == 1 ? 5 : (quarter == 2 ? 3 : (quarter == 3 ? 4 : 0))));
    }

    public static double calculateDistance(MetaTilePositionObject firstTilePosition, MetaTilePositionObject secondTilePosition) {
        return Math.sqrt(
                Math.pow(secondTilePosition.getX() - firstTilePosition.getX(), 2) +
                        Math.pow(secondTilePosition.getY() - firstTilePosition.getY(), 2) +
                        Math.pow(secondTilePosition.getZ() - firstTilePosition.getZ(), 2)
        );
    }

    /**
     * Sin Lerp function.
     *
     * @return A double between initial & target according to the percentage
     */
    public static double sLerp(double initial, double target, double percentage) {
        // The curve is clamped: progress at or below 0 returns initial and at or above 1 returns
        // target. At 0.5 the result moves sin(π/4) ≈ 0.707 of the way.
        double sinPercentage = Math.sin(percentage * Math.PI * 0.5);
        if (percentage <= 0.0) return initial;
        if (percentage >= 1.0) return target;
        return (initial + (target - initial) * sinPercentage);
    }

    public static double linearInterp(double initial, double target, double progress) {
        return initial + (target - initial) * progress;
    }

    /**
     * Unclamped quadratic ease-out: progress 0.5 becomes 0.75 of the way.
     */
    public static double easeOutQuad(double initial, double target, double progress) {
        progress = progress * (2 - progress);
        return initial + (target - initial) * progress;
    }

    /**
     * Unclamped sine ease-in-out: progress 0.25 becomes about 0.146 of the way and 0.5 stays at
     * 0.5.
     */
    public static double easeInOutSine(double initial, double target, double progress) {
        progress = -0.5 * (Math.cos(Math.PI * progress) - 1);
        return initial + (target - initial) * progress;
    }


    /**
     * Applies Slavic plural rules. Numbers ending in 1 but not 11, such as 21, take nominative.
     * Endings 2–4 outside 12–14, such as 23, take genitiveSingular, and everything else, such as
     * 12, takes genitivePlural. Negative numbers give negative remainders and so always fall to
     * genitivePlural.
     */
    public static String formatDeclension(long number, String nominative, String genitiveSingular,
                                          String genitivePlural) {
        if (number % 10 == 1 && number % 100 != 11) {
            return nominative;
        } else if (number % 10 >= 2 && number % 10 <= 4 && (number % 100 < 10 || number % 100 >= 20)) {
            return genitiveSingular;
        } else {
            return genitivePlural;
        }
    }

    /**
     * Throwing here also blocks instances created through reflection.
     */
    private Utils() {
        throw new UnsupportedOperationException(
                "This is a utility class and cannot be instantiated");
    }
}
