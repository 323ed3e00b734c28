package unnamed;

/**
 * The binder side of a media session that controllers talk to: it keeps the connected controllers
 * in {@link #manager}.
 */
public final class MediaSessionStub {
    public final ConnectedControllers manager;

    public MediaSessionStub(ConnectedControllers manager) {
        this.manager = manager;
    }
}
