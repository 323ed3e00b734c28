package unnamed;

/**
 * The scope a camera graph lives in; a child graph is built inside its parent's scope.
 */
public final class GraphScope {
}
