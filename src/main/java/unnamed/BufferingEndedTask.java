/*
 * Defers one onBufferingEnded call: the constructor captures the listener, the event time and the
 * two long values, and run passes them on unchanged, so the call can be queued and run later.
 */
package unnamed;

/** Tells one listener that buffering ended (run on the listener's executor). */
public final class BufferingEndedTask implements Runnable {
    public final PlayerEventListener2 listener;
    public final Action eventTime;
    public final long first;
    public final long second;

    public BufferingEndedTask(PlayerEventListener2 listener, Action eventTime, long first, long second) {
        this.listener = listener;
        this.eventTime = eventTime;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        listener.onBufferingEnded(eventTime, first, second);
    }
}
