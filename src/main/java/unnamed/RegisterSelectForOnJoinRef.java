/*
 * Function reference of arity 3 that registers a select clause to resume when a Job finishes. If
 * the job's state is not an EditorConfig, the select completes at once with Unit. Otherwise it
 * loops until the on-join registration succeeds, then attaches a completion handler and keeps its
 * dispose handle on the select instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class RegisterSelectForOnJoinRef extends FunctionReferenceBase implements ErrorCallback {
    public static final RegisterSelectForOnJoinRef INSTANCE = new RegisterSelectForOnJoinRef(3, Job.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public RegisterSelectForOnJoinRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Job job = (Job) obj;
        SelectInstance selectInstance = (SelectInstance) obj2;
        AtomicReferenceFieldUpdater stateUpdater = Job.STATE_UPDATER;
        Object state;
        KotlinUnit unit;
        // A negative result from tryRegisterOnJoin makes the loop read the state again and retry
        // with the fresh state.
        do {
            state = job.getState();
            boolean incomplete = state instanceof EditorConfig;
            unit = KotlinUnit.INSTANCE;
            if (!incomplete) {
                // The job is treated as already finished, so the select result is set directly and
                // no handler is installed.
                selectInstance.result = unit;
                return unit;
            }
        } while (job.tryRegisterOnJoin(state) < 0);
        // ErrorPropagator runs when the job completes, and the dispose handle allows the select to
        // remove it.
        selectInstance.disposeHandle = CoroutineJobs.invokeOnCompletion(job, true, new ErrorPropagator(job, selectInstance));
        return unit;
    }
}
