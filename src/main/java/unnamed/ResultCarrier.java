package unnamed;

/** Carries a frame job's outcome to its callback. */
public final class ResultCarrier {
    /** Told of a frame processing error. */
    public interface Callback {
        void onError(FrameError error);
    }

    public final Callback callback;

    public ResultCarrier(Callback callback) {
        this.callback = callback;
    }
}
