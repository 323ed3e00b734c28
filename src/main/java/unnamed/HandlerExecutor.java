package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * An executor over a handler. Kind 1 posts every task to the handler.
 */
public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final int kind;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        if (kind != 1) {
            throw new IllegalStateException("HandlerExecutor kind " + kind);
        }
        handler.post(task);
    }
}
