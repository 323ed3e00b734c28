package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task on the calling thread before execute returns.
 */
public enum DirectExecutor2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    @Override
    public String toString() {
        return "DirectExecutor";
    }
}
