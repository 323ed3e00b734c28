package unnamed;

/**
 * Builds one camera graph on demand (a use-case graph, or the child graph nested in it).
 */
public interface GraphBuilder {
    Graph buildGraph();
}
