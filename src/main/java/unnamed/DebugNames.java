/*
 * Holds STACK_OFFSET, fixed at 0, and a class initializer that runs once when the class is first
 * used. The initializer captures its own stack frame and resolves two canonical class names, each
 * with a literal fully qualified name as fallback.
 */
package unnamed;

public abstract class DebugNames {
    public static final int STACK_OFFSET;

    // Resolves the class names used for stack trace recovery, with fixed fallbacks.
    static {
        STACK_OFFSET = 0;
        Throwable exception = new Exception();
        String simpleName = DebugCoroutine.class.getSimpleName();
        // Element 0 is the frame of this initializer, so the file name and line number describe
        // DebugNames itself.
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable failure) {
            // Boxing the throwable in Failure lets Result.exceptionOrNull below detect the failure
            // and pick the literal name.
            canonicalName = new Failure(failure);
        }
        String baseContinuationName = (String) (Result.exceptionOrNull(canonicalName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object recoveryCanonicalName;
        try {
            recoveryCanonicalName = DebugNames.class.getCanonicalName();
        } catch (Throwable failure) {
            recoveryCanonicalName = new Failure(failure);
        }
        String recoveryName = (String) (Result.exceptionOrNull(recoveryCanonicalName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryCanonicalName);
    }
}
