package unnamed;

import java.util.concurrent.Executor;

/**
 * Kind 0: the executor of a video sink with no listener yet; what it is given is dropped, as no
 * one hears it. Other kinds run the task at once on the calling thread.
 */
public final class InlineExecutor implements Executor {
    public final int kind;

    public InlineExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        if (kind != 0) {
            command.run();
        }
    }
}
