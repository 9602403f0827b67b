// Stand-in for Waila's IWailaConfigHandler: the player's on/off options for tooltip parts, by key.
package mcp.mobius.waila.api;

public interface IWailaConfigHandler {
    boolean getConfig(String key);

    boolean getConfig(String key, boolean defaultValue);
}
