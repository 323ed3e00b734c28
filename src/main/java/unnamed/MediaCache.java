package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A media cache kept in one directory: the cached files by name, and the listeners per key.
 * CacheInitThread loads it on a background thread while holding its lock.
 */
public class MediaCache {
    public final File directory;
    public final HashMap<String, File> files = new HashMap<>();
    public final HashMap<String, ArrayList<Object>> listeners = new HashMap<>();
    public boolean initialized;

    public MediaCache(File directory) {
        this.directory = directory;
    }

    /** Creates the directory when missing and indexes the files already in it. */
    public static void initialize(MediaCache cache) {
        if (!cache.directory.exists()) {
            cache.directory.mkdirs();
        }
        File[] found = cache.directory.listFiles();
        if (found != null) {
            for (File f : found) {
                if (f.isFile()) {
                    cache.files.put(f.getName(), f);
                }
            }
        }
        cache.initialized = true;
    }
}
