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
    private final Map<String, Flag2> flags = new LinkedHashMap<>();

    public FlagFactory(Uri uri, boolean skipGservices, boolean preferContentProvider) {
        this.uri = uri;
        this.skipGservices = skipGservices;
        this.preferContentProvider = preferContentProvider;
    }

    public synchronized Flag2 createFlag(String name, boolean defaultValue) {
        Flag2 flag = flags.get(name);
        if (flag == null) {
            flag = new Flag2(uri, name, defaultValue);
            flags.put(name, flag);
        }
        return flag;
    }

    public Flag2 addFlag(String name, boolean defaultValue) {
        return createFlag(name, defaultValue);
    }
}
