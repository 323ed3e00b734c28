package unnamed;

/**
 * Kind 1: the timeout of an encoder stop that waits for its data. On the encoder's executor, a
 * stop still waiting is forced: the codec's input is ended without waiting any longer.
 */
public final class StopTask implements Runnable {
    public final Registry2 encoder;
    public final int kind;

    public StopTask(Registry2 encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }

    @Override
    public void run() {
        Registry2 e = this.encoder;
        e.executor.execute(() -> {
            if (e.stopRequested) {
                DebugFlags.warn(e.tag, "The data didn't reach the expected timestamp before timeout, stop the codec.");
                e.pendingStop = null;
                e.commitStop();
                e.stopRequested = false;
            }
        });
    }
}
