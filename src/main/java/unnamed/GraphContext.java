package unnamed;

/**
 * The context of one use-case graph: its callbacks, the camera it runs on and the session state.
 */
public final class GraphContext {
    public final GraphConfigCallback sessionCallback;
    public final CameraHandle camera;
    public final SessionState sessionState;
    public final GraphConfigCallback requestCallback;
    /** The scope the graph's work is launched in. */
    public CoroutineScope scope = new DispatchContext(DispatcherDefaults.DEFAULT);

    public GraphContext(GraphConfigCallback sessionCallback, CameraHandle camera, SessionState sessionState, GraphConfigCallback requestCallback) {
        this.sessionCallback = sessionCallback;
        this.camera = camera;
        this.sessionState = sessionState;
        this.requestCallback = requestCallback;
    }
}
