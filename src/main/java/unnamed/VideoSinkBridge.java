/*
 * Connects a created frame processor with its owning renderer, passing errors, releases and size
 * changes through. All failures are wrapped or passed on to errorConsumer. When enabled is false,
 * incoming frames are counted as pending and submitted one at a time, at most capacity in total,
 * with the counters guarded by lock.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class VideoSinkBridge implements VideoSinkListener {

    public int submittedFrames;
    public final MultiplexListener errorConsumer;
    public final VideoDecoder frameProcessor;
    public final boolean enabled;
    public final Object lock;
    public final VideoRenderer3 owner;
    public int pendingInputs;

    public final int capacity;
    public final long startTimeUs;

    public VideoSinkBridge(
        VideoRenderer3 owner,
        Context context,
        PlayerFactory playerFactory,
        Cache cache,
        Logger2 logger,
        BiometricLoginHelper callback,
        List configBuffers,
        MultiplexListener errorConsumer,
        long startTimeUs,
        int capacity,
        boolean enabled
    ) {
        this.owner = owner;
        this.errorConsumer = errorConsumer;
        this.lock = new Object();
        this.enabled = enabled;
        this.startTimeUs = startTimeUs;
        this.capacity = capacity;
        // Passes this object as the processor's listener, so the callbacks below come from
        // frameProcessor.
        this.frameProcessor = playerFactory.createPlayer(context, cache, logger, this, DirectExecutor2.INSTANCE, startTimeUs, enabled);
        this.frameProcessor.setConfigBuffers(configBuffers);
        this.frameProcessor.setCallback(callback);
    }

    @Override
    public final void onError(FrameError error) {
        ExportException exception = new ExportException("Video frame processing error", error, 5001, 0);

        this.errorConsumer.accept(exception);
    }

    @Override
    public final void onFrameReleased(long releaseTimeUs) {
        // Stores the release time on the owner before flushing its sink; a flush failure goes to
        // errorConsumer.
        this.owner.lastReleasedTimeUs = releaseTimeUs;

        try {
            this.owner.sink.flush();
        } catch (ExportException exception) {
            this.errorConsumer.accept(exception);
        }
    }

    @Override
    public final void onInputFrame(long presentationTimeUs, boolean isLast) {
        if (!this.enabled) {
            synchronized (this.lock) {
                ++this.pendingInputs;
            }

            this.submitPendingFrame();
        }
    }

    public final void submitPendingFrame() {
        Object lock = this.lock;

        synchronized (lock) {
            // With capacity 2 and three pending inputs, two get submitted and the third stays
            // pending while submittedFrames is at capacity.
            if (pendingInputs > 0 && submittedFrames < capacity) {
                ++submittedFrames;
                --pendingInputs;
            } else {
                return;
            }
        }

        // Called outside the lock, so the processor call doesn't hold up other threads updating
        // the counters.
        frameProcessor.seekTo(-3L);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        SurfaceInfo surfaceInfo = null;

        try {
            surfaceInfo = this.owner.sink.getSurfaceInfo(width, height);
        } catch (ExportException exception) {
            this.errorConsumer.accept(exception);
        }

        // If getSurfaceInfo threw, null is still passed on after the error is reported.
        this.frameProcessor.setListener(surfaceInfo);
    }
}
