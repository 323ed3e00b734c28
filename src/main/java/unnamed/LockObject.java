package unnamed;

/**
 * A shared constant object named by its kind: a lock to synchronize on, a lazy value's unset
 * marker (UNINITIALIZED), or a kind-keyed default (11 the duration serializer, 18 the default time
 * mapper). Compared by identity.
 */
public final class LockObject {
    /** Marks a lazy value that has not been computed yet. */
    public static final LockObject UNINITIALIZED = new LockObject(0);

    public final int kind;

    public LockObject(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "LockObject(" + kind + ")";
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object execute(int offset, ContinuationState7 continuation, Object header, Object keys) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
