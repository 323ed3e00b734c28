package unnamed;

/**
 * A session acquired ahead of use from a {@link RequestManager}: its events target, the session
 * once opened, and whether it was released before that.
 */
public final class Requester2 {
    public final RequestManager manager;
    public final SessionConfig requestId;
    public boolean cancelled;
    public TrackerSession handle;

    public Requester2(RequestManager manager, SessionConfig requestId) {
        this.manager = manager;
        this.requestId = requestId;
    }
}
