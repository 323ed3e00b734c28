package unnamed;

/**
 * A player event. Kind 2: a playback failure (an unexpected error, its cause and error code, e.g.
 * 1003 for a timeout). Kind 11: the player was released; told to each listener it goes idle.
 */
public final class PlayerEvent extends Exception implements ListenerEvent {
    public final int kind;
    public final int errorCode;

    public PlayerEvent(int kind) {
        this.kind = kind;
        this.errorCode = 0;
    }

    public PlayerEvent(int kind, Throwable cause, int errorCode) {
        super("Unexpected runtime error", cause);
        this.kind = kind;
        this.errorCode = errorCode;
    }

    @Override
    public void dispatchResult(Object listener) {
        if (this.kind == 11) {
            ((PlayerEventListener) listener).onPlaybackStateChanged(1);
        } else {
            ((PlayerEventListener) listener).dispatch(this);
        }
    }
}
