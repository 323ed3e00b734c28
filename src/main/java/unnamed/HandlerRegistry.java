package unnamed;

import java.util.Set;

/**
 * Every handler registered in a container, in one place.
 */
public final class HandlerRegistry {
    public final Set handlers;

    public HandlerRegistry(Set handlers) {
        this.handlers = handlers;
    }
}
