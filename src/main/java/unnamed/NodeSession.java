package unnamed;

/** The session capture nodes are built in, with its registry of stream entries. */
public final class NodeSession {
    public final NodeRegistry registry;

    public NodeSession(NodeRegistry registry) {
        this.registry = registry;
    }
}
