package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Records which media library modules are in use, for diagnostics. */
public final class ModuleRegistry {
    private static final Set<String> MODULES = new LinkedHashSet<>();

    private ModuleRegistry() {
    }

    public static synchronized void register(String name) {
        MODULES.add(name);
    }

}
