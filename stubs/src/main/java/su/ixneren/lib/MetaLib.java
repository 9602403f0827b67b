// Stand-in for the author's library metalib (su.ixneren.lib.MetaLib): its shared logger.
package su.ixneren.lib;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MetaLib {
    public static final Logger logger = LogManager.getLogger("MetaLib");
}
