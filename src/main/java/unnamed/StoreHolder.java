package unnamed;

import android.net.Uri;

public abstract class StoreHolder {
    public static final ViewBinding2 store;

    static {
        Uri uri = StoreContract.CONTENT_URI;
        Class<StoreRegistry> registryClass = StoreRegistry.class;
        ViewBinding2 current;
        // Reuses the registry's existing instance or installs a new ViewBinding2. store keeps
        // whichever instance the registry holds when this class initializes.
        synchronized (registryClass) {
            if (StoreRegistry.instance == null) {
                ViewBinding2 created = new ViewBinding2();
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
