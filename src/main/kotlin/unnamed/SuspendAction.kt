/*
 * SuspendAction is a suspend lambda with three bodies chosen by caseIndex. Each body is a state
 * machine stepped by label across resumes. invoke builds a fresh instance with the same owner and
 * case and runs it from the start. Case 0 initializes the owner. Case 1 waits for the owner's
 * ready signal and then collects buffered state updates into a StateCollector. Case 2 returns a
 * final state at once, or waits for readiness and reads the state, turning some failures into
 * FailedRead.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendAction(
    val owner: DeferredAction,
    completion: Continuation?,
    val caseIndex: Int,
) : SuspendLambdaBase(2, completion), ApiCallback {
    /**
     * Starts at 0 and is advanced before each suspending call, so a resume enters the step after
     * the one that suspended.
     */
    var label = 0

    override fun invoke(input: Any?, continuation: Any?): Any? {
        val unit = UnitResult.INSTANCE
        when (caseIndex) {
            0 -> {
                val collector = input as DataCollector
                // create ignores its value argument, so the collector or scope only selects the
                // cast here; the new instance starts at label 0 and shares the owner.
                return (create(continuation as Continuation, collector) as SuspendAction).invokeSuspend(unit)
            }
            1 -> {
                val scope = input as TaskScope
                return (create(continuation as Continuation, scope) as SuspendAction).invokeSuspend(unit)
            }
            else -> {
                val scope = input as TaskScope
                return (create(continuation as Continuation, scope) as SuspendAction).invokeSuspend(unit)
            }
        }
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        return when (caseIndex) {
            0 -> SuspendAction(owner, completion, 0)
            1 -> SuspendAction(owner, completion, 1)
            else -> SuspendAction(owner, completion, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitResult.INSTANCE
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                var outcome: Any? = unit
                // Any resume after label 1 just checks the result and returns unit; labels other
                // than 0 and 1 are rejected.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (DeferredAction.initialize(owner, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                // label 0 waits for readiness, label 1 collects the updates, label 2 is done
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val ready = owner.readySignal
                        label = 1
                        val awaited = (ready.deferred as AwaitableResult).await(this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Label 1 falls through to here as well, so collection starts once the ready
                // signal has been awaited.
                val updates = FlowOps.buffer(owner.stateHolder().updates, -1)
                val collector = StateCollector(1, owner)
                // Label 2 is set before collecting so that a resume after the collection returns
                // unit.
                label = 2
                if (updates.collect(collector, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                val state = owner.stateFlow
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A state that is already final is returned without waiting for readiness.
                        if (state.currentValue() is FinalState) {
                            return state.currentValue()
                        }
                        try {
                            label = 1
                            if (owner.awaitReady(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // Failures while waiting for readiness become FailedRead with -1
                            // instead of propagating; a failure resumed at label 2 still throws.
                            return FailedRead(-1, e)
                        }
                    }
                    1 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            return FailedRead(-1, e)
                        }
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return result as ReadResult?
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Label 2 is set before the read, so a suspended read resumes into the branch that
                // returns the result as the ReadResult.
                label = 2
                val value = DeferredAction.readState(owner, false, this)
                if (value === suspended) {
                    return suspended
                }
                return value as ReadResult?
            }
        }
    }
}
