package unnamed;

import java.util.concurrent.Future;

/** Cancellation handler of a suspended continuation (kind 0): cancels the scheduled future. */
public final class CancelFutureHandler implements ResultCallback9 {
    public final int kind;
    public final Future future;

    public CancelFutureHandler(int kind, Future future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public Object invoke(Object cause) {
        this.future.cancel(false);
        return KotlinUnit.INSTANCE;
    }
}
