package unnamed;

/**
 * A media session service as its binder side sees it: it gives the session a connecting
 * controller gets (null to refuse), keeps the sessions it serves and drops them.
 */
public interface SessionServiceHost {
    MediaSession2 onGetSession(ControllerInfo controller);

    void addSession(MediaSession2 session);

    void removeSession(MediaSession2 session);
}
