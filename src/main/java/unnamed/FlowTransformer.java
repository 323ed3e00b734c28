/*
 * Adapts an upstream flow into a ChannelStage whose collection is delegated to the abstract
 * transformFlow. collect wraps the producer sink in a CoroutineDelegate and calls transformFlow
 * directly. collectInternal avoids the channel when the capacity is -3 and the combined context
 * either equals the caller's or keeps the same interceptor. In the second case it runs a
 * SuspendBlock under the new context via ContextRunner. Every other case goes to the ChannelStage
 * implementation. Each path returns the suspension marker unchanged or KotlinUnit once finished.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow stage that hands its collector to {@link #transformFlow}, switching to the stage's
 * context first when that context differs from the collector's.
 */
public abstract class FlowTransformer extends ChannelStage {
    /**
     * This is the upstream flow; here it is used only in toString.
     */
    public final SourceFlow flow;

    public FlowTransformer(SourceFlow flow, CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.flow = flow;
    }

    @Override
    public final Object collect(ProducerSink collector, Continuation continuation) {
        Object result = transformFlow(new CoroutineDelegate(collector), continuation);
        // The suspension marker must be returned as is, so that the caller resumes later.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Object collectInternal(FlowCollector collector, Continuation continuation) {
        int capacity = this.capacity;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // With capacity -3 the flow may run without the channel stage.
        if (capacity == -3) {
            CoroutineContext outerContext = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            ElementFold fold = new ElementFold(4);
            CoroutineContext addedContext = this.context;
            CoroutineContext newContext;
            // When folding the stage context with ElementFold(4) yields false, the contexts are
            // joined with plus; otherwise ContextMerging.merge combines them.
            if (!(Boolean) addedContext.fold(initial, fold)) {
                newContext = outerContext.plus(addedContext);
            } else {
                newContext = ContextMerging.merge(outerContext, addedContext, false);
            }
            // If adding the stage context changes nothing, no context switch is needed and the
            // transform runs in the caller's context.
            if (Intrinsics.areEqual(newContext, outerContext)) {
                Object result = transformFlow(collector, continuation);
                if (result == suspended) {
                    return result;
                }
                return KotlinUnit.INSTANCE;
            }
            ContextElementKey key = ContextElementKey.INTERCEPTOR;
            // With the same interceptor, the flow can run under the new context without
            // dispatching through a channel.
            if (Intrinsics.areEqual(newContext.get(key), outerContext.get(key))) {
                CoroutineContext collectContext = continuation.getContext();
                // Collectors other than CoroutineDelegate or UnitSuspendFunction are wrapped
                // together with the collector's own context before the switch.
                FlowCollector flowCollector = !(collector instanceof CoroutineDelegate) && !(collector instanceof UnitSuspendFunction)
                        ? new UndispatchedContextCollector(collector, collectContext) : collector;
                SuspendBlock block = new SuspendBlock(this, null, 7);
                Object result = ContextRunner.runWithContext(newContext, flowCollector, CoroutineUtils2.getFirstElement(newContext), block, continuation);
                if (result == suspended) {
                    return result;
                }
                return KotlinUnit.INSTANCE;
            }
        }
        // This covers other capacities and contexts with a different interceptor.
        Object result = super.collectInternal(collector, continuation);
        if (result == suspended) {
            return result;
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final String toString() {
        // The output shows the upstream flow followed by the stage's own description, joined by "
        // -> ".
        return flow + " -> " + super.toString();
    }

    public abstract Object transformFlow(FlowCollector collector, Continuation continuation);
}
