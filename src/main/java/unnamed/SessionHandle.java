package unnamed;

/**
 * A capture session a camera graph opened: what createSession returns and a configured session
 * holds. Further roles (media session permission checks and dispatch) are added by their users.
 */
public class SessionHandle {
}
