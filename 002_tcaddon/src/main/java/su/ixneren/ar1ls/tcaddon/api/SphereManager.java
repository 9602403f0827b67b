/*
 * Caches OpenGL display lists of shaded spheres keyed by SphereKey and replays them at world
 * positions. renderSphere looks up the key, compiles a list on first use through
 * createSphereDisplayList, then translates and calls it. drawSphere emits the geometry and the
 * render-state changes that get recorded into the list. All methods issue GL calls, so they need a
 * current GL context.
 */
package su.ixneren.ar1ls.tcaddon.api;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.common.objects.SphereKey;

public class SphereManager {

    /**
     * Lookups depend on how SphereKey defines equals and hashCode; an absent key gives null.
     */
    private final Object2ReferenceOpenHashMap<SphereKey,Integer> sphereDisplayLists = new Object2ReferenceOpenHashMap<>();

    public void createSphereDisplayList(SphereKey key) {
        int displayList = GL11.glGenLists(1);
        GL11.glNewList(displayList, GL11.GL_COMPILE);
        drawSphere(key.getRadius(), key.getColor(), key.getSecondColor(), key.getSteps());
        // The state changes made inside drawSphere are recorded too and replay on every call.
        GL11.glEndList();
        sphereDisplayLists.put(key, displayList);
    }

    public void renderSphere(SphereKey key, double centerX, double centerY, double centerZ) {
        Integer displayList = sphereDisplayLists.get(key);
        if (displayList == null) {
            System.out.println("Display list for the given key does not exist :с | Creating a new one");
            createSphereDisplayList(key);
            displayList = sphereDisplayLists.get(key);
        }

        GL11.glPushMatrix();
        GL11.glTranslated(centerX, centerY, centerZ);
        // With the depth flag set, the sphere draws through other geometry. The test is re-enabled
        // afterwards whatever its state was before.
        if(key.isDepth()) GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glCallList(displayList);
        if(key.isDepth()) GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    private void drawSphere(double radius, String color, String secondColor, int steps) {
        GL11.glPushMatrix();
        GL11.glTranslated(0, 0, 0);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Depth writes are off so the translucent surface does not hide what is drawn behind it.
        GL11.glDepthMask(false);

        // Theta spans pole to pole (0 to pi) and phi a full turn; steps of 4 give 45-degree bands
        // and 90-degree slices.
        final double deltaTheta = Math.PI / steps;
        final double deltaPhi = 2 * Math.PI / steps;

        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        for (int i = 0; i < steps; i++) {
            final double theta1 = i * deltaTheta;
            final double theta2 = (i + 1) * deltaTheta;

            for (int j = 0; j <= steps; j++) {
                final double phi = j * deltaPhi;

                final double sinTheta1 = Math.sin(theta1);
                final double cosTheta1 = Math.cos(theta1);
                final double sinTheta2 = Math.sin(theta2);
                final double cosTheta2 = Math.cos(theta2);
                final double sinPhi = Math.sin(phi);
                final double cosPhi = Math.cos(phi);

                // Unit-sphere point with z as the polar axis, scaled by radius when emitted.
                final double x1 = cosPhi * sinTheta1;
                final double y1 = sinPhi * sinTheta1;
                final double z1 = cosTheta1;

                final double x2 = cosPhi * sinTheta2;
                final double y2 = sinPhi * sinTheta2;
                final double z2 = cosTheta2;

                // The literal text "null" turns the gradient off. Otherwise the color blends along
                // phi with t = j/steps, so j = 0 gets the first color and j = steps the second.
                if (!secondColor.equals("null")) {
                    float t = (float) j / steps;
                    Utils.setGLColor(Utils.getInterpolatedColor(Utils.getColor(color), Utils.getColor(secondColor), t));
                } else {
                    Utils.setGLColor(Utils.getColor(color));
                }

                GL11.glVertex3d(radius * x1, radius * y1, radius * z1);
                GL11.glVertex3d(radius * x2, radius * y2, radius * z2);
            }
        }
        GL11.glEnd();

        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
    }
}
