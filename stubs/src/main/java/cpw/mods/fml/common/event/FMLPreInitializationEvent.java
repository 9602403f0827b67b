// Stand-in for FML's FMLPreInitializationEvent: the config folder is config/ in the working folder.
package cpw.mods.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import cpw.mods.fml.common.Loader;

public class FMLPreInitializationEvent extends FMLEvent {
    public File getModConfigurationDirectory() {
        File dir = new File("config");
        dir.mkdirs();
        return dir;
    }

    public File getSuggestedConfigurationFile() {
        return new File(getModConfigurationDirectory(), Loader.instance().activeModContainer().getModId() + ".cfg");
    }

    public Logger getModLog() {
        return LogManager.getLogger(Loader.instance().activeModContainer().getModId());
    }
}
