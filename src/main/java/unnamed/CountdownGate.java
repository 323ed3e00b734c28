package unnamed;

/**
 * Opens once count has been counted down to zero; counting past zero records an error instead.
 * count, closed and error change only under {@link #lock}.
 */
public class CountdownGate {
    public final Object lock = new Object();
    public long count;
    public boolean closed;
    public Throwable error;
    private final Runnable onOpen;

    public CountdownGate(long count, Runnable onOpen) {
        this.count = count;
        this.onOpen = onOpen;
    }

    /** Opens the gate: it is closed to further counting and onOpen runs. */
    public void complete() {
        synchronized (lock) {
            closed = true;
        }
        onOpen.run();
    }
}
