// Stand-in for Thaumcraft 4's thaumcraft.api.IRepairable: marks gear the Repair enchantment may mend.
package thaumcraft.api;

public interface IRepairable {
}
