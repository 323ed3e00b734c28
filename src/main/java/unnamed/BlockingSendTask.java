package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A suspend lambda that sends element into channel, waiting for room, and returns the outcome in
 * a {@link ResultHolder}: Unit once sent, or a Failure with the reason it could not be.
 */
public final class BlockingSendTask extends SuspendLambdaBase implements Function2 {
    public final ChannelSink channel;
    public final Object element;
    public final int kind;
    public int label;

    public BlockingSendTask(ChannelSink channel, Object element, Continuation completion, int kind) {
        super(2, completion);
        this.channel = channel;
        this.element = element;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new BlockingSendTask(channel, element, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((BlockingSendTask) create((Continuation) completion, receiver)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object outcome;
        if (label == 0) {
            label = 1;
            try {
                outcome = channel.send(element, this);
            } catch (Throwable error) {
                outcome = new Failure(error);
            }
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else {
            outcome = result;
        }
        ResultHolder holder = new ResultHolder();
        holder.set(outcome instanceof Failure ? outcome : KotlinUnit.INSTANCE);
        return holder;
    }
}
