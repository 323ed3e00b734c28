package unnamed;

/**
 * Owner of suspending steps: each is re-entered by its continuation once the awaited step is done
 * and hands on that result (a failure is thrown).
 */
public interface SuspendOwner {
    default Object execute(RtpFrame frame, ResumableContinuation5 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    default Object resume(CoroutineOwner owner, SuspendContinuation7 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    static Object continueSuspend(SuspendOwner owner, Object value, long time, SuspendContinuation5 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
