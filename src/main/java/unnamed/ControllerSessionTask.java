package unnamed;

/** A controller's request run against the session; seq numbers the request, the result goes back to it. */
public interface ControllerSessionTask {
    Object run(MediaSessionImpl session, ControllerInfo controller, int seq);
}
