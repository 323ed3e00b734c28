package unnamed;

/** A handler registered for a class. */
public final class HandlerEntry {
    public final Object handler;
    public final Class<?> type;

    public HandlerEntry(Object handler, Class<?> type) {
        this.handler = handler;
        this.type = type;
    }
}
