package unnamed;

import android.net.Uri;

public abstract class StoreHolder {
    public static final SettingsStore store;

    static {
        Uri uri = StoreContract.CONTENT_URI;
        Class<StoreRegistry> registryClass = StoreRegistry.class;
        SettingsStore current;
        // Reuses the registry's existing instance or installs a new SettingsStore. store keeps
        // whichever instance the registry holds when this class initializes.
        synchronized (registryClass) {
            if (StoreRegistry.instance == null) {
                SettingsStore created = new SettingsStore();
                synchronized (registryClass) {
                    if (StoreRegistry.instance != null) {
                        throw new IllegalStateException("init() already called");
                    }
                    StoreRegistry.instance = created;
                }
            }
            current = StoreRegistry.instance;
        }
        store = current;
    }
}
