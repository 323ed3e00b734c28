package unnamed;

/** Loads a key from the key store as a suspending call; {@link SuspendResumeContinuation} resumes it. */
public class KeyStoreManager {
    /** Re-entered by its continuation once the awaited load is done: hands on the loaded key (a failure is thrown). */
    public Object loadKey(Object alias, SuspendResumeContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.input);
        return continuation.input;
    }
}
