package unnamed;

/**
 * A camera graph made of an optional child graph and the parent graph it was built with.
 */
public final class CompositeGraph implements Graph {
    public final GraphScope scope;
    public final Graph child;
    public final Graph parent;
    public final GraphScopeHandle scopeHandle;
    public final int id;

    public CompositeGraph(GraphScope scope, Graph child, Graph parent, GraphScopeHandle scopeHandle, int id) {
        this.scope = scope;
        this.child = child;
        this.parent = parent;
        this.scopeHandle = scopeHandle;
        this.id = id;
    }
}
