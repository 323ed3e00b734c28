package unnamed;

/** A media key waiting to be handled by a session (request, a MediaSessionImpl); pending clears once it is. */
public final class KeyEventHolder {
    public final Object request;
    public Object pending;

    public KeyEventHolder(Object request, Object pending) {
        this.request = request;
        this.pending = pending;
    }
}
