/*
 * Runs one of three background coroutine bodies, chosen by kind: a loop that reports stats once
 * per second while two checks hold, a delayed session restart done under the session's lock, and a
 * timed wait for a screen-flash completion that only logs its outcome. The secondary constructors
 * fix kind and target. invoke calls create to build a fresh instance bound to the caller's
 * continuation, then runs invokeSuspend on it. invokeSuspend picks the body for kind and starts it
 * with that stored continuation.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.PriorityBlockingQueue
import kotlin.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Background coroutine bodies, one per [kind]. */
internal class CxcpBackgroundTask private constructor(
    // 0 = bitrate stats loop
    // 1 = restart session with delay
    // 2 = screen‑flash wait
    val kind: Int,
    var delayMs: Long = 0L,
    val target: Any?,
    completion: Continuation<Unit>?,
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Kept so invokeSuspend can start the body with it; an instance built with a null completion
     * fails with a NullPointerException when invokeSuspend runs.
     */
    private val outerCompletion = completion

    constructor(
        monitor: BitrateMonitor,
        completion: Continuation<Unit>?,
    ) : this(kind = 0, target = monitor, completion = completion)

    constructor(
        delayMs: Long,
        session: CxcpSession,
        completion: Continuation<Unit>?,
    ) : this(kind = 1, delayMs = delayMs, target = session, completion = completion)

    constructor(
        list: EventList,
        delayMs: Long,
        completion: Continuation<Unit>?,
    ) : this(kind = 2, delayMs = delayMs, target = list, completion = completion)

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>,
    ): Any? = (create(continuation, scope) as CxcpBackgroundTask).invokeSuspend(Unit)

    /**
     * Copies kind, delayMs and target into the new instance and ignores value; any kind other than
     * 0 or 1 takes the EventList branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> =
        when (kind) {
            0 -> CxcpBackgroundTask(target as BitrateMonitor, completion as Continuation<Unit>)
            1 -> CxcpBackgroundTask(
                delayMs,
                target as CxcpSession,
                completion as Continuation<Unit>,
            )
            else -> CxcpBackgroundTask(
                target as EventList,
                delayMs,
                completion as Continuation<Unit>,
            )
        }

    override fun invokeSuspend(result: Any?): Any? {
        val body: suspend () -> Unit = when (kind) {
            0 -> suspend { runBitrateStats(target as BitrateMonitor) }
            1 -> suspend { restartSession(target as CxcpSession) }
            else -> suspend { applyScreenFlash(target as EventList) }
        }
        // The body resumes the caller's continuation itself once it finishes
        return body.startCoroutineUninterceptedOrReturn(outerCompletion!!)
    }

    private suspend fun runBitrateStats(monitor: BitrateMonitor): Unit {
        // Both checks are read again before every pass, so the loop stops after the pass in which
        // either one turns false.
        while (Predicates.d(monitor.n) && monitor.c) {
            try {
                // Reading p and resetting it to zero in one step means each pass sees only what
                // accumulated since the previous pass.
                val bytesSent = monitor.p.getAndSet(0L)
                // The count is multiplied by 8 before j.a gets it, so a reading of 1500 passes
                // 12000.
                monitor.j.a(bytesSent * 8L)

                val reporter = monitor.k
                val captureBytes = (monitor.d.Y as PriorityBlockingQueue<AudioFrame2>)
                    .sumOf { it.b.b.toLong() }
                reporter.P(
                    captureBytes,
                    bytesSent,
                    monitor.o.get(),
                    monitor.j.Y,
                    monitor.d(),
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the generic catch below does not swallow it and the
                // loop can stop.
                throw e
            } catch (e: Exception) {
                // Any other failure is only logged, and the loop carries on after the usual
                // one-second delay.
                Log.e(monitor.b, "bitrate/stats reporting failed", e)
            }
            delay(1000L)
        }
    }

    private suspend fun restartSession(session: CxcpSession): Unit {
        // The wait happens before the lock is taken, so session.q is not held while delaying.
        delay(delayMs)
        synchronized(session.q) {
            // No restart happens if e() returns true or s is one of the two sentinel instances.
            if (session.e() || session.s == SentinelHolder.INSTANCE_G || session.s == SentinelHolder.INSTANCE_F) {
                return@synchronized
            }
            Log.d("CXCP", "Restarting $session...")
            // These three calls run in this order while session.q is held.
            session.f.g()
            CxcpSession.b(session)
            session.f()
        }
    }

    private suspend fun applyScreenFlash(list: EventList): Unit {
        val timeout = delayMs
        if (DebugFlags.e("CXCP")) {
            Log.d("CXCP", "applyScreenFlash: Waiting for ScreenFlashListener to be completed")
        }
        // A true result is logged only when the CXCP debug flag is on, and a timeout warning only
        // when DebugFlags.i() is true.
        val completed = ScreenFlashWaiter.a(list, timeout)
        if (completed) {
            if (DebugFlags.e("CXCP")) {
                Log.d("CXCP", "applyScreenFlash: ScreenFlashListener completed")
            }
        } else if (DebugFlags.i()) {
            Log.w("CXCP", "applyScreenFlash: ScreenFlashListener completion timed out after $timeout ms")
        }
    }
}
