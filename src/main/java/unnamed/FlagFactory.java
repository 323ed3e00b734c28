package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the boolean flags of one config source. Each flag remembers the source it belongs to;
 * creating the same name twice gives the same flag.
 */
public final class FlagFactory {
    public final Uri uri;
    public final boolean skipGservices;
    public final boolean preferContentProvider;
    private final Map<String, ConfigFlag> flags = new LinkedHashMap<>();

    public FlagFactory(Uri uri, boolean skipGservices, boolean preferContentProvider) {
        this.uri = uri;
        this.skipGservices = skipGservices;
        this.preferContentProvider = preferContentProvider;
    }

    public synchronized ConfigFlag createFlag(String name, boolean defaultValue) {
        ConfigFlag flag = flags.get(name);
        if (flag == null) {
            flag = new ConfigFlag(uri, name, defaultValue);
            flags.put(name, flag);
        }
        return flag;
    }

    public ConfigFlag addFlag(String name, boolean defaultValue) {
        return createFlag(name, defaultValue);
    }
}
