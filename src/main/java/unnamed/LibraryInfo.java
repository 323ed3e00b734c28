/*
 * Keeps a comma-separated list of registered module names, starting with media3.common.
 * Synchronization keeps the set and the string in step, and a duplicate name is appended once.
 */
package unnamed;

import java.util.HashSet;

public abstract class LibraryInfo {
    public static final HashSet registeredModules = new HashSet();
    public static String libraryInfo = "media3.common";

    public static synchronized void registerModule(String name) {
        if (registeredModules.add(name)) {
            libraryInfo = libraryInfo + ", " + name;
        }

    }

    public static synchronized String getLibraryInfo() {
        return libraryInfo;
    }
}
