package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-wide registry of shared components, looked up by their class. A class nobody registered
 * gives null.
 */
public final class Injector {
    private static final Injector INSTANCE = new Injector();

    /** Component class to its one instance. */
    public final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    private Injector() {
    }

    public static Injector getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
