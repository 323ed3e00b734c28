package unnamed;

/**
 * Tells one listener of a player state event (run on the listener's executor): kind 0 idle, 1
 * stopped, any other kind released.
 */
public final class EventRunnable implements Runnable {
    public final PlayerEventListener2 listener;
    public final Action eventTime;
    public final int kind;

    public EventRunnable(PlayerEventListener2 listener, Action eventTime, int kind) {
        this.listener = listener;
        this.eventTime = eventTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                listener.onPlayerIdle(eventTime);
                return;
            case 1:
                listener.onPlayerStopped(eventTime);
                return;
            default:
                listener.onPlayerReleased(eventTime);
        }
    }
}
