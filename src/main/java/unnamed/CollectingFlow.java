/*
 * Flow that collects its upstream through a CollectingFlowCollector sharing a holder seeded with
 * ThreadGuard.NONE. It passes COROUTINE_SUSPENDED up when upstream suspends and returns unit
 * otherwise.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectingFlow implements ValueFlow {
    public final ValueFlow upstream;

    public CollectingFlow(ValueFlow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ObjectRef overlappingSorted = new ObjectRef();
        overlappingSorted.element = ThreadGuard.NONE;
        Object e = this.upstream.collect(new CollectingFlowCollector(this, overlappingSorted, collector), continuation);
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e;
        }
        return KotlinUnit.INSTANCE;
    }
}
