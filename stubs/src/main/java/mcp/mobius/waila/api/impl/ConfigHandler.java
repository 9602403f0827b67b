// Stand-in for Waila's ConfigHandler: the options, kept by key; an option never set is on (or its default).
package mcp.mobius.waila.api.impl;

import java.util.HashMap;
import java.util.Map;

import mcp.mobius.waila.api.IWailaConfigHandler;

public class ConfigHandler implements IWailaConfigHandler {
    private static final ConfigHandler INSTANCE = new ConfigHandler();
    public final Map<String, Boolean> options = new HashMap<>();

    public static ConfigHandler instance() {
        return INSTANCE;
    }

    @Override
    public boolean getConfig(String key) {
        return getConfig(key, true);
    }

    @Override
    public boolean getConfig(String key, boolean defaultValue) {
        return options.getOrDefault(key, defaultValue);
    }
}
