package unnamed;

/**
 * A camera graph's holder: the factory its sessions are opened with.
 */
public final class GraphHolder {
    public final GraphSessionFactory factory;

    public GraphHolder(GraphSessionFactory factory) {
        this.factory = factory;
    }
}
