package unnamed;

/** A handle on one media track being shown: its frames, its state and the switches it takes. */
public interface TrackHandle {
    /** The track's current frame, or null when it has none. */
    ImageProxy2 getTrack();

    /** Whether showing on surface should be tried again after event. */
    boolean shouldRetry(SurfaceTarget surface, Event2 event);

    void setEnabled(boolean enabled);

    void setMuted(boolean muted);

    boolean isPaused();

    boolean isActive();

    /** Told of a change of the target the track is bound to. */
    void onEvent(BindingTarget target);

    void onStart();
}
