package unnamed;

/** Runs one of three actions on a {@link GainmapRenderer}. */
public final class PlaybackActionTask implements ThrowingRunnable {
    public final int action;

    public final GainmapRenderer target;

    public PlaybackActionTask(GainmapRenderer target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() throws FrameError {
        switch (this.action) {
            case 0:
                // Finish now if nothing is pending, otherwise defer the release.
                boolean pendingEmpty = target.pendingFrames.isEmpty();
                if (pendingEmpty) {
                    GainmapShader state = target.gainmapState;
                    state.getClass();
                    state.endInput();
                    TraceLog.markEnd();
                } else {
                    target.releasePending = true;
                }
                return;
            case 1:
                // Count one more frame and drain the queue.
                target.pendingCount = target.pendingCount + 1;
                target.drainQueue();
                return;
            default:
                // Stop the codec and drop pending frames.
                GainmapSurface playbackCodec = target.codec;
                if (playbackCodec != null) {
                    playbackCodec.stop();
                }
                target.pendingFrames.clear();
                return;
        }
    }
}
