package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion handler of a writer coroutine's Job; kind picks what it does. Kind 2: a Job that
 * ended with a cause cancels the channel with it.
 */
public final class TypeAction implements Function1<Throwable, Unit> {
    public final StateMachine channel;
    public final int kind;

    public TypeAction(StateMachine channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind != 2) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        if (cause != null) {
            channel.cancel(cause);
        }
        return Unit.INSTANCE;
    }
}
