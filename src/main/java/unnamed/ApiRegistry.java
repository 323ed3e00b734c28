package unnamed;

import java.util.HashMap;

/** The modules a script may require: each name's factory (a Callable) makes the module. */
public final class ApiRegistry {
    public final HashMap factories = new HashMap();
}
