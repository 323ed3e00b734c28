package unnamed;

/**
 * A listener step posted to a player thread, picked by kind. Kind 7: an audio track was released;
 * the events queued for the sink's listeners (target, an AudioTrackRelease) are told now.
 */
public final class ListenerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ListenerRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((AudioTrackRelease) target).flush();
                return;
            default:
                throw new IllegalStateException("ListenerRunnable kind " + kind + " has no body");
        }
    }
}
