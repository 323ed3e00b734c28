package unnamed;

/** Hears a video sink's timing events (first frame shown, frames dropped). */
public interface TimeOffsets {
    /** Hears nothing: the listener a video sink has until setTimeInfo. */
    TimeOffsets NONE = new TimeOffsets() {
        @Override
        public void raise() {
        }

        @Override
        public void clear() {
        }
    };

    /** The first frame after a flush or a new surface was shown. */
    void raise();

    /** A frame was dropped instead of shown. */
    void clear();

    /** A new frame was queued and can be rendered. */
    default void onFrameAvailable() {
    }
}
