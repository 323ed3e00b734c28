package unnamed;

/**
 * Holds a registered listener.
 */
public final class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
