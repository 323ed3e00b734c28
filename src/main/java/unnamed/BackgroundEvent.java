package unnamed;

/**
 * The app went to the background: when (kind, the wall-clock millis) and the engagement time
 * (target, elapsed millis), for the activity tracker held by holder.
 */
public final class BackgroundEvent {
    public final SubHolder holder;
    public final long target;
    public final long kind;

    public BackgroundEvent(SubHolder holder, long target, long kind) {
        this.holder = holder;
        this.target = target;
        this.kind = kind;
    }
}
