package unnamed;

/**
 * Runs work of a use-case graph with its context on the graph dispatcher.
 */
public final class GraphContextRunner {
    public final GraphContext context;
    public final CameraDispatcher dispatcher;

    public GraphContextRunner(GraphContext context, CameraDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }
}
