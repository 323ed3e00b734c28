package unnamed;

/**
 * The one shared state object {@link SharedStateHolder} provides; it carries no data of its own.
 */
public final class SharedState {
}
