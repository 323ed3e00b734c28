/*
 * Function-reference object that locks a SuspendMutexImpl with a continuation. If the lock returns
 * the coroutine suspension marker, that marker is passed back unchanged; any other result becomes
 * KotlinUnit.INSTANCE.
 */
package unnamed;

public final class MutexLockFunction extends FunctionReferenceBase implements Func2 {
    /**
     * Shared instance describing a two-argument reference named lockWithoutOwner on
     * ArraySearchUtils, together with its JVM signature.
     */
    public static final MutexLockFunction LOCK_WITHOUT_OWNER = new MutexLockFunction(2,
            ArraySearchUtils.class, "lockWithoutOwner",
            "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

    @Override
    public final Object invoke(Object mutex, Object continuation) {
        // Both arguments are cast without checks, so other argument types throw
        // ClassCastException.
        Object result = ((SuspendMutexImpl) mutex).lock((CoroutineContinuation) continuation);
        return result == SuspensionState.COROUTINE_SUSPENDED ? result : KotlinUnit.INSTANCE;
    }

    public MutexLockFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
