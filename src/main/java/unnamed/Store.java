package unnamed;

/** The process-wide state object an app singleton holds. */
public final class Store {
}
