package unnamed

import kotlin.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs [f] on [argument] with [value] applied to [context], restoring the previous state afterwards. */
internal class ScopedRunner private constructor() {
    companion object {
        @JvmStatic
        suspend fun runScoped(
            context: CoroutineContext,
            argument: Any?,
            value: Any?,
            f: Function2<Any?, Continuation<Any?>, Any?>?,
        ): Any? {
            // The state returned here is what finally restores, whether f returns, throws or
            // suspends.
            val oldState = CoroutineUtils2.tryFetchElement(context, value)
            try {
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val wrapped = ScopedContinuation(continuation, context)
                    // A compiled suspend lambda is invoked as it is; any other block is first
                    // wrapped by the standard library as a continuation of its own.
                    (f as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(argument, wrapped)
                }
            } finally {
                // This runs as soon as the call returns, including when it returns the suspended
                // marker before f finishes.
                CoroutineUtils2.restore(context, oldState)
            }
        }
    }
}
