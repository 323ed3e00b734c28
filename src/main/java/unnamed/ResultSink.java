package unnamed;

/**
 * Holds the listener a frame pipeline reports to; reports are posted to the listener's executor.
 */
public final class ResultSink {
    public final Callback callback;

    public ResultSink(Callback callback) {
        this.callback = callback;
    }

    /** What a frame pipeline tells its user. */
    public interface Callback {
        /** The pipeline failed. */
        void onResult(FrameError error);

        /** The output frames now have this size. */
        void onSize(int width, int height);
    }
}
