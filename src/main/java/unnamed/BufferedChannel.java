package unnamed;

/** A channel; an element it could not deliver is passed to its undelivered-element handler (may be null). */
public class BufferedChannel {
    public final ResultCallback9 onUndeliveredElement;

    public BufferedChannel(ResultCallback9 onUndeliveredElement) {
        this.onUndeliveredElement = onUndeliveredElement;
    }
}
