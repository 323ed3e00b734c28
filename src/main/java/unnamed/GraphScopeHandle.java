package unnamed;

/**
 * Ties a built child graph to the scope it was built in.
 */
public final class GraphScopeHandle {
    public final GraphScope scope;

    public GraphScopeHandle(GraphScope scope) {
        this.scope = scope;
    }
}
