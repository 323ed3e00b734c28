package unnamed;

/** Checks on image request parameters. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    /** Request parameters can't be part of a memory-cache key. */
    public static void reject() {
        throw new IllegalStateException("Request parameters can't be used in a memory cache key");
    }
}
