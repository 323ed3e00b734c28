package unnamed;

/**
 * A media controller's link to its session: the sender that returns the result code of each
 * session operation, and the token that identifies the controller to the session.
 */
public class MediaListAdapter {
    /** Null until the controller is connected. */
    public ResultSender resultSender;
    public Object token;
}
