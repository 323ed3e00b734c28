/*
 * A video sink that records frame timing in a FrameScheduler and hands output control to a
 * VideoFrameReleaseHelper. queueFrame and submitBuffers record timestamps and pending stream
 * offset and size changes. seekBottom renders through the scheduler, and setSeekBottomVideo clears
 * the scheduler's state. The value -9223372036854775807L serves as the unset time throughout,
 * distinct from Long.MIN_VALUE, which signalEndOfInput uses. close, setOffsetUs and setEffects
 * throw UnsupportedOperationException.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoRenderer implements VideoEncoderSink {
    public final FrameRateEstimator timingController;
    public final VideoFrameReleaseHelper sourceController;
    public FrameListener frameListener;
    public final FrameScheduler syncChannel;
    public final ArrayDeque pendingTimestamps;

    public Surface currentSurface;
    public TimeOffsets inputSignal;
    public Executor frameExecutor;
    public TrackFormat inputFormat;
    public long lastTimestamp;

    public VideoRenderer(VideoFrameReleaseHelper sourceController, FrameRateEstimator timingController, ClockSource clock) {
        this.sourceController = sourceController;
        this.timingController = timingController;
        // The constructor writes the clock into the shared release helper.
        sourceController.clock = clock;
        this.syncChannel = new FrameScheduler(new DataSourceFactory2(this), sourceController, timingController);
        this.pendingTimestamps = new ArrayDeque();
        FormatBuilder formatBuilder = new FormatBuilder();
        this.inputFormat = new TrackFormat(formatBuilder);
        // lastTimestamp starts unset, so the first submitBuffers call with any offset records it.
        this.lastTimestamp = -9223372036854775807L;
        this.inputSignal = TimeOffsets.NONE;
        // Frame tasks run through InlineExecutor(0) until setTimeInfo switches to DirectExecutor2.
        this.frameExecutor = new InlineExecutor(0);
        this.frameListener = new EmptyFrameListener();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void signalEndOfInput() {
        FrameScheduler sync = syncChannel;
        // With nothing queued, both times become Long.MIN_VALUE. The end-of-input time then equals
        // the last rendered time, so clearOverlayRequested is true at once.
        if (sync.lastQueuedTimeUs == -9223372036854775807L) {
            sync.lastQueuedTimeUs = Long.MIN_VALUE;
            sync.lastRenderedTimeUs = Long.MIN_VALUE;
        }
        sync.endOfInputTimeUs = sync.lastQueuedTimeUs;
    }

    @Override
    public final boolean clearOverlayRequested() {
        long j = syncChannel.endOfInputTimeUs;
        // True only once an end-of-input time is set and the last rendered time has reached it.
        return j != -9223372036854775807L && syncChannel.lastRenderedTimeUs == j;
    }

    @Override
    public final void setPlaybackRate(float f) {
        sourceController.setPlaybackSpeed(f);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void configureSurface(Surface surface, Dimensions dimensions) {
        this.currentSurface = surface;
        sourceController.setOutputSurface(surface);
    }

    @Override
    public final boolean queueFrame(long timestamp, FrameRequest frame) {
        // Each queued frame clears any end-of-input mark and schedules a task on frameExecutor.
        // This method always returns true.
        this.pendingTimestamps.add(frame);
        FrameScheduler sync = syncChannel;
        sync.frameTimestamps.addLast(timestamp);
        sync.lastQueuedTimeUs = timestamp;
        sync.endOfInputTimeUs = -9223372036854775807L;
        frameExecutor.execute(new EndActionListener(9, this));
        return true;
    }

    @Override
    public final Surface getInputSurface() {
        Surface surface = this.currentSurface;
        // getClass throws NullPointerException if no surface has been configured.
        surface.getClass();
        return surface;
    }

    @Override
    public final void pause() {
        // Pausing stops both the release helper and its frame timer, stops any frame callback, and
        // clears the timer's surface.
        this.timingController.reset();
        VideoFrameReleaseHelper controller = this.sourceController;
        controller.started = false;
        controller.joiningDeadlineMs = -9223372036854775807L;
        FrameTimer timer = controller.frameTimer;
        timer.started = false;
        FrameCallbackBase observer = timer.frameCallback;
        if (observer != null) {
            observer.stop();
        }
        timer.clearSurface();
    }

    @Override
    public final void drain() {
        this.timingController.reset();
        this.sourceController.enable();
    }

    @Override
    public final void setOffsetUs(long timestampUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setMode(int changeFrameRate) {
        FrameTimer frameTimer = sourceController.frameTimer;
        // Setting the same strategy again does nothing. Only a change calls
        // updateDisplayRate(true).
        if (frameTimer.frameRateStrategy == changeFrameRate) {
            return;
        }
        frameTimer.frameRateStrategy = changeFrameRate;
        frameTimer.updateDisplayRate(true);
    }

    @Override
    public final void clearState() {
        currentSurface = null;
        sourceController.setOutputSurface(null);
    }

    @Override
    public final void setTimeInfo(TimeOffsets executor) {
        inputSignal = executor;
        frameExecutor = DirectExecutor2.INSTANCE;
    }

    @Override
    public final boolean canScheduleFrame(TrackFormat request) {
        return true;
    }

    @Override
    public final void setSeekBottomVideo(boolean flush) {
        // Flushing resets the release helper's timing and caps its mode at 1: mode 0 stays 0, and
        // 2 or higher becomes 1.
        if (flush) {
            VideoFrameReleaseHelper controller = sourceController;
            controller.frameTimer.resetSync();
            controller.lastPresentationTimeUs = -9223372036854775807L;
            controller.firstFrameTimeUs = -9223372036854775807L;
            controller.mode = Math.min(controller.mode, 1);
            controller.joiningDeadlineMs = -9223372036854775807L;
        }
        timingController.reset();
        FrameScheduler sync = this.syncChannel;
        TimestampQueue positions = sync.sizeChanges;
        LongRingBuffer framesReceived = sync.frameTimestamps;
        // The timestamp ring buffer is emptied by setting head to 0, tail to -1 and count to 0.
        framesReceived.head = 0;
        framesReceived.tail = -1;
        framesReceived.count = 0;
        sync.lastQueuedTimeUs = -9223372036854775807L;
        sync.lastRenderedTimeUs = -9223372036854775807L;
        sync.endOfInputTimeUs = -9223372036854775807L;
        TimestampQueue queuedSourcePositions = sync.offsetChanges;
        // Only the newest pending offset survives and becomes streamOffsetUs immediately. For
        // example, pending offsets [100, 200, 300] leave streamOffsetUs at 300 and the queue
        // empty.
        if (queuedSourcePositions.size() > 0) {
            StateChecks.checkState(queuedSourcePositions.size() > 0);
            while (queuedSourcePositions.size() > 1) {
                queuedSourcePositions.pollFirst();
            }
            Object last = queuedSourcePositions.pollFirst();
            last.getClass();
            sync.streamOffsetUs = (Long) last;
        }
        // Only the newest pending size survives, and it is added back keyed to time 0.
        if (positions.size() > 0) {
            StateChecks.checkState(positions.size() > 0);
            while (positions.size() > 1) {
                positions.pollFirst();
            }
            Object last = positions.pollFirst();
            last.getClass();
            positions.add(0L, (FrameSize) last);
        }
        pendingTimestamps.clear();
    }

    @Override
    public final void setEffects(List effects) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void seekBottom(long positionUs, long elapsedRealtimeUs) throws MediaCodecWrapperException {
        try {
            if (false) {
                throw (RenderException) null;
            }
            // A RenderException from render is wrapped in MediaCodecWrapperException together with
            // the current input format.
            syncChannel.render(positionUs, elapsedRealtimeUs);
        } catch (RenderException videoSinkException) {
            throw new MediaCodecWrapperException(videoSinkException, inputFormat);
        }
    }

    @Override
    public final void setInputBuffersEnabled(boolean synced) {
        sourceController.setJoiningState(synced);
    }

    @Override
    public final boolean checkReady(boolean force) {
        return sourceController.isWaitingForJoin(force);
    }

    @Override
    public final void setFrameCallback(FrameListener listener) {
        this.frameListener = listener;
    }

    @Override
    public final boolean hasOutput() {
        return true;
    }

    @Override
    public final void submitBuffers(int requestedWidth, long timestampUs, TrackFormat surface, List frames) {
        // checkArgument fails unless the frames list is empty.
        StateChecks.checkArgument(frames.isEmpty());
        int width = surface.width;
        int height = surface.height;
        TrackFormat format = this.inputFormat;
        int i = format.width;
        // A size change is keyed to just after the last queued frame, or to 0 when none is queued.
        // For example, with the last frame queued at 1000, the key is 1001.
        if (width != i || height != format.height) {
            TimestampQueue with = syncChannel.sizeChanges;
            long j = syncChannel.lastQueuedTimeUs;
            with.add(j == -9223372036854775807L ? 0L : j + 1, new FrameSize(width, height));
        }
        float frameRate = surface.frameRate;
        if (frameRate != this.inputFormat.frameRate) {
            sourceController.setFrameRate(frameRate);
        }
        this.inputFormat = surface;
        if (timestampUs != this.lastTimestamp) {
            // With no frames pending, the new offset applies at once and the mode is set from
            // requestedWidth. Otherwise the offset is queued at last queued time plus 1, or at a
            // fixed key when no time is set.
            if (syncChannel.frameTimestamps.count == 0) {
                syncChannel.releaseControl.setMode(requestedWidth);
                syncChannel.streamOffsetUs = timestampUs;
            } else {
                TimestampQueue with = syncChannel.offsetChanges;
                long j = syncChannel.lastQueuedTimeUs;
                with.add(j == -9223372036854775807L ? -4611686018427387904L : j + 1, timestampUs);
            }
            lastTimestamp = timestampUs;
        }
    }

    @Override
    public final void clearCodec() {
        VideoFrameReleaseHelper controller = this.sourceController;
        // Mode 0 becomes 1; every other mode is left unchanged.
        if (controller.mode == 0) {
            controller.mode = 1;
        }
    }

    /** Buffers dropped in all, and dropped in a row since the last one rendered. */
    public int droppedBufferCount;
    public int consecutiveDroppedBufferCount;

    /** Counts droppedInputs input buffers and droppedOutputs output buffers as dropped. */
    public final void onBufferDropped(int droppedInputs, int droppedOutputs) {
        // Both counters grow by the sum of the two counts. For example, 2 inputs and 1 output add
        // 3 to each.
        droppedBufferCount += droppedInputs + droppedOutputs;
        consecutiveDroppedBufferCount += droppedInputs + droppedOutputs;
    }

    /** Renders buffer index of host for display at releaseTimeNs; the run of drops ends. */
    public final void renderAt(RenderHost host, int index, long releaseTimeNs) {
        host.render(index, releaseTimeNs);
        consecutiveDroppedBufferCount = 0;
    }
}
