package unnamed;

/** A task a media session runs for a controller's request; it answers with a future result. */
public interface Consumer {
    /** Runs the request seq of controller on session; returns the future ErrorCode result. */
    Object resolve(MediaSessionImpl session, ControllerInfo controller, int seq);
}
