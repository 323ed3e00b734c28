/*
 * Holds what following one graph's camera state needs: the graph, its context, the listener to
 * tell, and the threads and dispatcher the work runs on. The constructor just stores them.
 */
package unnamed;

/**
 * Follows the state of the camera a use-case graph runs on.
 */
public final class CameraStateController {
    public final CameraGraphHandle graph;
    public final GraphContext context;
    public final CameraStateListener listener;
    public final CameraThreads threads;
    public final CameraDispatcher dispatcher;

    public CameraStateController(CameraGraphHandle graph, GraphContext context, CameraStateListener listener, CameraThreads threads, CameraDispatcher dispatcher) {
        this.graph = graph;
        this.context = context;
        this.listener = listener;
        this.threads = threads;
        this.dispatcher = dispatcher;
    }
}
