package unnamed;

/**
 * A built camera graph: the object graph of one camera use-case session.
 */
public interface Graph {
}
