package unnamed;

/** A delayed follow-up of a media list, picked by kind. Kind 1: the throttle steps up one level. */
public final class PostDelayedTask implements Runnable {
    public final MediaListAdapter adapter;
    public final int kind;

    public PostDelayedTask(MediaListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                ThrottleState throttle = adapter.throttle;
                if (throttle != null && adapter.pendingIds.isEmpty() && throttle.state.value < 5) {
                    throttle.state.value++;
                }
                return;
            }
            default:
                throw new IllegalStateException("PostDelayedTask kind " + kind + " has no body");
        }
    }
}
