/*
 * Exposes one shared instance, created when the class loads, that carries no fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EmptyRegistry {

    public static final EmptyRegistry INSTANCE;

    static {
        EmptyRegistry emptyRegistry = new EmptyRegistry();
        new LinkedHashMap();
        INSTANCE = emptyRegistry;
    }
}
