/*
 * Runs a one-shot step: it reads a result from owner, passes a shared scope to each listener
 * stored in source.Z and then clears that list. It sets the flag while holding the lock. It
 * returns the held value together with its hash and a counter reading from owner.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Fetches the current result, hands it to the pending listeners once, then reports it. */
internal class ListenerBroadcastTask(
    val owner: DeferredAction,
    val source: TimelineRefresher,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(1, completion), Function1<Continuation<Any?>, Any?> {

    private val outerCompletion = completion

    /**
     * Builds a fresh instance bound to the given continuation instead of reusing this one.
     */
    override fun invoke(continuation: Continuation<Any?>): Any? =
        ListenerBroadcastTask(owner, source, continuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val body: suspend () -> ReportResult = suspend { run() }
        // The body resumes the caller's continuation itself once it finishes
        return body.startCoroutineUninterceptedOrReturn(outerCompletion!!)
    }

    private suspend fun run(): ReportResult {
        val lock: Releasable = ReleasableFactory.create()
        val flag = BooleanRef()
        val holder = ObjectRef<Any?>().apply {
            // The value taken from owner.e(true) is what is returned at the end unless it is
            // replaced through the scope.
            element = (owner.e(true) as ReportResult).b
        }
        val scope = ReleaseScope(lock, flag, holder, owner)
        @Suppress("UNCHECKED_CAST")
        (source.Z as List<suspend (ReleaseScope) -> Unit>?)?.let { listeners ->
            for (f in listeners) f(scope)
        }
        // The list is cleared only after every listener returns, so if one throws, the list stays
        // set.
        source.Z = null
        val impl = lock as ReleasableImpl
        // The flag is set while the lock is held, and the finally block releases the lock even if
        // setting it fails.
        impl.acquire()
        try {
            flag.element = true
        } finally {
            impl.release(null)
        }
        val value = holder.element
        // A null value gets a hash of 0.
        val hash = value?.hashCode() ?: 0
        val counter = owner.f()
        val intValue = counter.a()
        return ReportResult(value, hash, intValue)
    }
}
