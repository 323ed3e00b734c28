package unnamed;

/**
 * A scrolling view that takes flings from a motion source other than touch (e.g. a rotary
 * encoder).
 */
public interface Seekable {
    /** Pixels scrolled per unit of motion, signed so that positive motion scrolls forward. */
    float getScrollFactor();

    /** Starts a fling at velocity; false when the view cannot fling that way. */
    boolean startFling(float velocity);

    void stopFling();
}
