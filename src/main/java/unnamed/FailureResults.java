/*
 * Wraps a throwable in a Failure holder and later rethrows it through an unchecked generic cast,
 * so checked exceptions need no throws clause.
 */
package unnamed;

public abstract class FailureResults {
    public static final Failure wrapFailure(Throwable th) {
        // Dereferences th, so a null argument fails here instead of creating an empty Failure.
        th.getClass();
        return new Failure(th);
    }

    public static final void unwrapOrThrow(Object obj) {
        if (obj instanceof Failure) {
            throw FailureResults.<RuntimeException>sneakyThrow(((Failure) obj).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
