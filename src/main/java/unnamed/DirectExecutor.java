package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    /** Runs each command on the calling thread. */
    public static final DirectExecutor INSTANCE = new DirectExecutor(1);

    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    private final void discard(Runnable runnable) {
    }

    @Override
    public final void execute(Runnable command) {
        // Any nonzero mode runs the command on the calling thread before execute returns.
        switch (mode) {
            case 0:
                // mode 0 drops the task without running it
                break;
            default:
                command.run();
                break;
        }
    }
}
