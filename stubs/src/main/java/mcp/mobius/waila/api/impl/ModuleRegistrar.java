// Stand-in for Waila's ModuleRegistrar: the registered providers of each kind, per block or tile class.
package mcp.mobius.waila.api.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

public class ModuleRegistrar implements IWailaRegistrar {
    private static final ModuleRegistrar INSTANCE = new ModuleRegistrar();
    public final Map<Class<?>, List<IWailaDataProvider>> stackProviders = new LinkedHashMap<>();
    public final Map<Class<?>, List<IWailaDataProvider>> headProviders = new LinkedHashMap<>();
    public final Map<Class<?>, List<IWailaDataProvider>> bodyProviders = new LinkedHashMap<>();
    public final Map<Class<?>, List<IWailaDataProvider>> tailProviders = new LinkedHashMap<>();
    public final Map<Class<?>, List<IWailaDataProvider>> nbtProviders = new LinkedHashMap<>();

    public static ModuleRegistrar instance() {
        return INSTANCE;
    }

    @Override
    public void registerStackProvider(IWailaDataProvider dataProvider, Class block) {
        stackProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    @Override
    public void registerHeadProvider(IWailaDataProvider dataProvider, Class block) {
        headProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    @Override
    public void registerBodyProvider(IWailaDataProvider dataProvider, Class block) {
        bodyProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    @Override
    public void registerTailProvider(IWailaDataProvider dataProvider, Class block) {
        tailProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    @Override
    public void registerNBTProvider(IWailaDataProvider dataProvider, Class block) {
        nbtProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    /** The providers of one kind that apply to a block or tile: those registered for its class or a super type. */
    public static List<IWailaDataProvider> providersFor(Map<Class<?>, List<IWailaDataProvider>> kind, Object target) {
        List<IWailaDataProvider> found = new ArrayList<>();
        if (target == null) return found;
        kind.forEach((cls, providers) -> {
            if (cls.isInstance(target)) found.addAll(providers);
        });
        return found;
    }
}
