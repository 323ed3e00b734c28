package unnamed;

/** Takes a library session's commands from its controllers: checks them and hands them to the session. */
public final class SessionServer {
    public final MediaSessionImpl session;
    public final ConnectedControllers permissions;
    public final SessionConnector connector;

    public SessionServer(MediaSessionImpl session, ConnectedControllers permissions, SessionConnector connector) {
        this.session = session;
        this.permissions = permissions;
        this.connector = connector;
    }
}
