package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A suspend lambda whose body kind picks; owner is what the body works on, the receiver is the
 * value it is invoked with. Kind 7: a flow stage collects its upstream into the receiver (a
 * FlowCollector) in a new context. Kind 9: clears the request of a view's attach watcher,
 * cancelling its job.
 */
public final class SuspendBlock extends SuspendLambdaBase implements Function2 {
    public final Object owner;
    public final int kind;
    public Object receiver;
    public int label;

    public SuspendBlock(Object owner, Continuation completion, int kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        SuspendBlock block = new SuspendBlock(owner, completion, kind);
        block.receiver = value;
        return block;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SuspendBlock) create((Continuation) completion, receiver)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 7: {
                if (label == 0) {
                    ResultKt.unwrapOrThrow(result);
                    label = 1;
                    Object collected = ((FlowTransformer) owner).transformFlow((FlowCollector) receiver, this);
                    if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return collected;
                    }
                } else {
                    ResultKt.unwrapOrThrow(result);
                }
                return KotlinUnit.INSTANCE;
            }
            case 9: {
                ResultKt.unwrapOrThrow(result);
                ViewAttachWatcher watcher = (ViewAttachWatcher) owner;
                TargetDisposable current = watcher.session;
                if (current != null) {
                    current.job.cancel(null);
                }
                watcher.session = null;
                return KotlinUnit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No body for kind " + kind);
        }
    }

    /** Two-value form, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object invoke(Object key, Object value, SuspendContinuation4 continuation) {
        ResultKt.unwrapOrThrow(continuation.mResult);
        return continuation.mResult;
    }
}
