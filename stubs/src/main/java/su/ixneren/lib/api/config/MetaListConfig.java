// Stand-in for metalib's MetaListConfig: a config that is a list of its element type, read by
// MetaConfigUtils.get from a JSON array; createDefault() gives the entries of a new file.
package su.ixneren.lib.api.config;

import java.util.ArrayList;
import java.util.List;

public abstract class MetaListConfig<T> extends ArrayList<T> {
    protected abstract List<T> createDefault();
}
