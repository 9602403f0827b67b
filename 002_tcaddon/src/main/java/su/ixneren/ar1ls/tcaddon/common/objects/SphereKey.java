/*
 * Stores sphere settings (radius, steps, two colors, depth flag) and converts whole lists of them
 * to and from NBT. writeSpheresToNBT puts one compound per sphere, in list order, into an
 * NBTTagList under "Spheres". readSpheresFromNBT rebuilds the list in that same order. The
 * per-sphere helpers are private, so callers use only the list methods and of().
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

@Data
public class SphereKey {

    private final double radius;
    private final int steps;
    private final String color;
    private final String secondColor;
    /**
     * The only non-final field, so Lombok gives it the only setter, and equals and hashCode change
     * when it is set.
     */
    private boolean depth;

    private SphereKey(double radius, int steps, String color, String secondColor, boolean depth) {
        this.radius = radius;
        this.steps = steps;
        this.color = color;
        this.secondColor = secondColor;
        this.depth = depth;

    }

    /**
     * The tag names here must match those read in readFromNBT one for one; renaming one makes
     * older saved data come back without that value.
     */
    private NBTTagCompound writeToNBT() {
        NBTTagCompound sphereKeyTag = new NBTTagCompound();
        sphereKeyTag.func_74780_a("radius", radius);
        sphereKeyTag.func_74768_a("steps", steps);
        sphereKeyTag.func_74778_a("color", color);
        sphereKeyTag.func_74778_a("secondColor", secondColor);
        sphereKeyTag.func_74757_a("depth", depth);
        return sphereKeyTag;
    }

    private static SphereKey readFromNBT(NBTTagCompound compound) {
        double radius = compound.func_74769_h("radius");
        int steps = compound.func_74762_e("steps");
        String color = compound.func_74779_i("color");
        String secondColor = compound.func_74779_i("secondColor");
        boolean depth = compound.func_74767_n("depth");
        return new SphereKey(radius, steps, color, secondColor, depth);
    }

    public static void writeSpheresToNBT(NBTTagCompound nbtTagCompound, List<SphereKey> spheres) {
        NBTTagList spheresList = new NBTTagList();
        for (SphereKey sphere : spheres) {
            spheresList.func_74742_a(sphere.writeToNBT());
        }
        // Stores the list under "Spheres" in the given compound, replacing any earlier value with
        // that name.
        nbtTagCompound.func_74782_a("Spheres", spheresList);
    }

    public static List<SphereKey> readSpheresFromNBT(NBTTagCompound compound) {
        List<SphereKey> spheres = new ArrayList<>();
        // Asks for type 10, the NBT compound type, which matches the compounds that
        // writeSpheresToNBT adds.
        NBTTagList spheresList = compound.func_150295_c("Spheres", 10);
        // The loop runs for the list's size, so an empty list gives an empty, modifiable
        // ArrayList.
        for (int i = 0; i < spheresList.func_74745_c(); i++) {
            spheres.add(readFromNBT(spheresList.func_150305_b(i)));
        }
        return spheres;
    }

    public static SphereKey of(double radius, int steps, String color, String secondColor, boolean depth) {
        return new SphereKey(radius, steps, color, secondColor, depth);
    }
}
