/*
 * Process-wide registry singleton, created lazily under double-checked locking on the class. The
 * first call tries a static no-argument getEmptyRegistry on LiteRegistryLoader.registryClass
 * through reflection. It falls back to the statically built EMPTY when that class is absent, the
 * call fails, or it returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LiteExtensionRegistry {
    public static final LiteExtensionRegistry EMPTY;
    /**
     * volatile so the unsynchronized first read sees a fully published instance.
     */
    public static volatile LiteExtensionRegistry instance;

    static {
        LiteExtensionRegistry liteExtensionRegistry = new LiteExtensionRegistry();
        Map map = Collections.EMPTY_MAP;
        EMPTY = liteExtensionRegistry;
    }

    public static LiteExtensionRegistry getEmptyRegistryInstance() {
        RegistryDefaults registryDefaults = RegistryDefaults.DEFAULTS;
        LiteExtensionRegistry liteExtensionRegistry = instance;
        if (liteExtensionRegistry == null) {
            synchronized (LiteExtensionRegistry.class) {
                liteExtensionRegistry = instance;
                if (liteExtensionRegistry == null) {
                    Class cls = LiteRegistryLoader.registryClass;
                    LiteExtensionRegistry liteExtensionRegistry2 = null;
                    if (cls != null) {
                        try {
                            // Any reflection failure is swallowed, leaving the null that selects
                            // EMPTY.
                            liteExtensionRegistry2 = (LiteExtensionRegistry) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                        }
                    }
                    liteExtensionRegistry = liteExtensionRegistry2 == null ? EMPTY : liteExtensionRegistry2;
                    instance = liteExtensionRegistry;
                }
            }
        }
        return liteExtensionRegistry;
    }
}
