package unnamed;

/**
 * Multi-role. Video sink role (made by VideoRenderer): the frame renderer its FrameScheduler
 * tells to show or drop each frame; it tells the sink's listeners and takes the frame off the
 * sink's pending list.
 */
public final class DataSourceFactory2 {
    /** The VideoRenderer (video sink role). */
    public final Object owner;
    /** The size of the frames last shown; null before the first. */
    public FrameSize frameSize;
    /** Signal role: the renderer whose input signal takes handler messages (a SignalRenderer). */
    public Object dataSource;
    /** Seek-table role: the sample numbers of the table's seek points, ascending (long[]). */
    public Object values;

    /** Adds listener to the set (once). */
    public static void register(java.util.Set set, Object listener) {
        set.add(listener);
    }

    /** Tells sink of each video frame the player is about to show. */
    public static void attach(androidx.media3.exoplayer.ExoPlayer player, ProgressSink sink) {
        player.setVideoFrameMetadataListener(sink);
    }

    public DataSourceFactory2(VideoRenderer owner) {
        this.owner = owner;
    }

    /** Seek-table role: the byte offsets of the seek points, one per entry of values. */
    public long[] offsets;

    /** Seek-table role (kind 23, made by SeekTableParser): seek point times and byte offsets. */
    public DataSourceFactory2(int kind, long[] timesUs, long[] offsets) {
        this.owner = null;
        this.values = timesUs;
        this.offsets = offsets;
    }

    /** Frames shown from now on have this size. */
    public final void onSizeChanged(FrameSize size) {
        this.frameSize = size;
    }

    /** Shows the oldest pending frame at releaseTimeNs; the first one after a flush is announced. */
    public final void renderFrame(long releaseTimeNs, long presentationTimeUs, boolean firstAfterFlush) {
        VideoRenderer sink = (VideoRenderer) owner;
        if (firstAfterFlush && sink.currentSurface != null) {
            sink.frameExecutor.execute(new InputSignalToggle(0, this));
        }
        sink.frameListener.onFrame(presentationTimeUs * 1000L);
        sink.pendingTimestamps.poll();
    }

    /** Drops the oldest pending frame and announces the drop. */
    public final void dropFrame() {
        VideoRenderer sink = (VideoRenderer) owner;
        sink.frameExecutor.execute(new InputSignalToggle(1, this));
        sink.pendingTimestamps.poll();
    }

    /** Suspending role, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object invoke(Object source, ResumeContinuation4 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
