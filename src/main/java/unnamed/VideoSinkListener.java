package unnamed;

/** Told what a video frame processor does: frames in and out, output size changes, errors. */
public interface VideoSinkListener {
    void onError(FrameError error);

    default void onFrameReleased(long releaseTimeUs) {
    }

    default void onInputFrame(long presentationTimeUs, boolean isLast) {
    }

    default void onSizeChanged(int width, int height) {
    }
}
