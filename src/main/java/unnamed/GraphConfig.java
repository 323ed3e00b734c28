package unnamed;

/**
 * Configuration of one camera use-case graph, read when its session context is prepared.
 */
public final class GraphConfig {
    public SessionState sessionState = SessionState.IDLE;
    public CameraGraphSettings settings;
}
