// Stand-in for Thaumic Tinkerer's recipe registration entry (the addon only names the type).
package thaumic.tinkerer.common.registry;

public abstract class ThaumicTinkererRecipe {
}
