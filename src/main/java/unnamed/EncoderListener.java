package unnamed;

/**
 * Hears an encoder's life: paused (kind 0 of DelayedRunner), stopped with its pending output
 * handed over (reportPending), a new output format (report) and a failure (handle). Every
 * method does nothing unless overridden, so a listener takes only the events it needs; Timer2 is
 * the one that takes none.
 */
public interface EncoderListener {
    /** The encoder stopped; output it held back has been delivered. */
    default void reportPending() {
    }

    /** The encoder's output format is known or changed. */
    default void report(SampleQueue2 outputConfig) {
    }

    /** An encoded frame; the listener closes it when done (by default at once). */
    default void onEncodedData(EncodedFrame frame) {
        frame.close();
    }

    /** The encoder failed and stopped. */
    default void handle(EncoderException error) {
    }
}
