package unnamed;

/**
 * A task that does nothing when run; dispatched where a command has already been executed.
 */
public final class NoOpTask implements Runnable {
    @Override
    public void run() {
    }
}
