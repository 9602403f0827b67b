// Stand-in for Waila's ConfigHandler: the options handed to the providers.
package mcp.mobius.waila.api.impl;

import mcp.mobius.waila.api.IWailaConfigHandler;

public class ConfigHandler implements IWailaConfigHandler {
    private static final ConfigHandler INSTANCE = new ConfigHandler();

    public static ConfigHandler instance() {
        return INSTANCE;
    }
}
