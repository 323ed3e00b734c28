package unnamed;

/**
 * Helpers for results that are a value or a {@link Failure}.
 */
public final class ResultKt {
    private ResultKt() {
    }

    /** The failed result holding the throwable. */
    public static Object wrapFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** Throws the throwable of a failed result; does nothing for a value. */
    public static void unwrapOrThrow(Object result) {
        if (result instanceof Failure) {
            throw BaseContinuation.rethrow(((Failure) result).exception);
        }
    }
}
