package unnamed;

/**
 * Tells one listener of a load event (run on the listener's executor): kind 0 a seek started, any
 * other kind a decoder input format change.
 */
public final class ScheduledCall implements Runnable {
    public final PlayerEventListener2 listener;
    public final Action eventTime;
    public final long value;
    public final DecoderInputFormat info;
    public final int kind;

    public ScheduledCall(PlayerEventListener2 listener, Action eventTime, long value, DecoderInputFormat info, int kind) {
        this.listener = listener;
        this.eventTime = eventTime;
        this.value = value;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            listener.onSeekStarted(eventTime, value, info);
        } else {
            listener.onDecoderInputFormatChanged(eventTime, value, info);
        }
    }
}
