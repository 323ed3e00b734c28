package unnamed;

/**
 * The GL shader program of one video effect, as the frame pipeline drives it.
 */
public interface PlaybackSource2 {
    /** Drops the frames it holds, as after a seek. */
    void flush();

    /** Frees its GL objects; it is not used again. */
    void release();
}
