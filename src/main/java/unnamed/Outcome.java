package unnamed;

/**
 * The result of an operation: the value it produced, or a Failure holding what it threw.
 */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    /** The exception of a failed value, or null for a successful one. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }
}
