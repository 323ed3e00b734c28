package unnamed;

/**
 * Callback of a use-case graph config; kind tells the session callbacks (0) from the request callbacks (1).
 */
public final class GraphConfigCallback {
    public final GraphConfig config;
    public final int kind;

    public GraphConfigCallback(GraphConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
