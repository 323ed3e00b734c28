/*
 * Function reference, shared through INSTANCE, whose three-argument invoke casts the first
 * argument to Job and hands the third back unchanged unless it is a CancelledResult, in which case
 * that result's cause is thrown instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitProcessResFunction extends FunctionReferenceBase implements ErrorCallback {
    public static final AwaitProcessResFunction INSTANCE;

    public AwaitProcessResFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        INSTANCE = new AwaitProcessResFunction(3, Job.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object receiver, Object select, Object result) {
        Job job = (Job) receiver;
        AtomicReferenceFieldUpdater updater = Job.stateUpdater;
        // Calling getClass throws NullPointerException when the receiver is null.
        job.getClass();
        if (result instanceof CancelledResult) {
            // sneakyThrow throws before it returns, so this throw statement is never reached and
            // only ends the branch; checked causes escape without being declared.
            throw sneakyThrow(((CancelledResult) result).cause);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
