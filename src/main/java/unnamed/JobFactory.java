package unnamed;

/**
 * Makes jobs for coroutine scopes.
 */
public final class JobFactory {
    private JobFactory() {
    }

    /** A new top-level supervisor job (see {@link SupervisorHandle}). */
    public static SupervisorHandle supervisor() {
        return new SupervisorHandle();
    }
}
