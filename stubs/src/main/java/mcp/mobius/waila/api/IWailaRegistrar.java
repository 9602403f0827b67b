// Stand-in for Waila's IWailaRegistrar: what a mod's Waila callback registers its providers with, per block
// or tile class.
package mcp.mobius.waila.api;

public interface IWailaRegistrar {
    void registerStackProvider(IWailaDataProvider dataProvider, Class block);

    void registerHeadProvider(IWailaDataProvider dataProvider, Class block);

    void registerBodyProvider(IWailaDataProvider dataProvider, Class block);

    void registerTailProvider(IWailaDataProvider dataProvider, Class block);

    void registerNBTProvider(IWailaDataProvider dataProvider, Class block);
}
