// Stand-in for Waila's IWailaConfigHandler: the player's on/off options for tooltip parts (the addon's providers
// ask for none).
package mcp.mobius.waila.api;

public interface IWailaConfigHandler {
}
