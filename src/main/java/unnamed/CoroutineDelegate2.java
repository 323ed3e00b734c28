/*
 * Passes each emitted value and its continuation to the delegate's handle; if that suspends, the
 * suspension marker is returned so the caller suspends too, otherwise emit completes with the Unit
 * value.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineDelegate2 implements FlowCollector {
    public final DelegateTarget delegate;

    public CoroutineDelegate2(ReportingObserver reportingObserver) {
        this.delegate = reportingObserver;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object invoke = this.delegate.handle(continuation, obj);
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return KotlinUnit.INSTANCE;
    }
}
