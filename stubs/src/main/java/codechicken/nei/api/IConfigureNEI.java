// Stand-in for NEI's IConfigureNEI: a mod's NEI plugin (a class named NEI...Config); NEI calls loadConfig().
package codechicken.nei.api;

public interface IConfigureNEI {
    void loadConfig();

    String getName();

    String getVersion();
}
