package unnamed;

/**
 * A capture session a camera graph opened: what createSession returns and a configured session
 * holds. Further roles (media session permission checks and dispatch) are added by their users.
 */
public class SessionHandle {
    /** Media-session role: checks a controller's permission for a command code. */
    public interface PermissionManager {
        boolean checkPermission(ControllerInfo controller, int commandCode);
    }

    /** Media-session role: runs a controller's command with its value. */
    public interface CommandDispatcher {
        void dispatch(ControllerInfo controller, String value);
    }

    /** Camera-graph role: the streams the graph was configured with, by output config. */
    public final StreamRegistry registry = new StreamRegistry();

    public PermissionManager permissionManager;
    public CommandDispatcher dispatcher;

    /** Request role: the answer each request type got (null when it was cancelled). */
    public final java.util.Map<Integer, Object> results = new java.util.HashMap<>();

    public void complete(int type, Object result) {
        results.put(type, result);
    }
}
