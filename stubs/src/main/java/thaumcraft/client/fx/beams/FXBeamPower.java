// Stand-in for Thaumcraft 4's thaumcraft.client.fx.beams.FXBeamPower: a power beam effect (drawing is a no-op).
package thaumcraft.client.fx.beams;

public class FXBeamPower {
}
