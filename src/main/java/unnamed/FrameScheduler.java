package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Two roles. Animation role: runs the spring animations of one thread frame by frame: animations
 * in callbacks are stepped by frameRunnable on every Choreographer frame while any is left (see
 * TaskRunnable9 kind 0). Video role (VideoRenderer): holds the times of the queued video frames
 * and, on render, asks releaseControl what to do with each and tells renderer to show or drop it.
 */
public final class FrameScheduler {
    /** The scheduler of each thread, made on first use (PhysicsAnimation.getHandler). */
    public static final ThreadLocal instances = new ThreadLocal();

    public final CallbackTask scheduler;
    /** The running animations; finished ones are set to null and removed when dirty. */
    public final ArrayList callbacks = new ArrayList();
    /** Animations held back until the frame time stored for them has passed. */
    public final ConstructorCache lastTimes = new ConstructorCache(0);
    public final TaskRunnable9 frameRunnable;
    /** The frame runnable; its payload is this scheduler. */
    public final TaskRunnable9 holder;
    public final ChoreographerHolder choreographerHolder;
    /** The animator duration-scale listener, while one is registered. */
    public final ChoreographerHolder durationHolder = new ChoreographerHolder(null);
    public boolean dirty;
    /** The system animator duration scale; 0 turns animations off. */
    public float durationScale = 1.0f;

    /** Video role: shows or drops the frames. */
    public DataSourceFactory2 renderer;
    /** Video role: decides, per frame, when to release it. */
    public VideoFrameReleaseHelper releaseControl;
    public FrameRateEstimator estimator;
    /** Video role: times (µs) of the frames queued and not yet rendered or dropped. */
    public LongRingBuffer frameTimestamps;
    /** Video role: frame sizes by the frame time they apply from. */
    public TimestampQueue sizeChanges;
    /** Video role: stream offsets by the frame time they apply from. */
    public TimestampQueue offsetChanges;
    public long streamOffsetUs;
    /** -9223372036854775807L marks these times unset. */
    public long lastQueuedTimeUs = -9223372036854775807L;
    public long lastRenderedTimeUs = -9223372036854775807L;
    public long endOfInputTimeUs = -9223372036854775807L;
    private ReleaseTiming releaseTiming;

    public FrameScheduler(CallbackTask scheduler) {
        this.scheduler = scheduler;
        this.frameRunnable = new TaskRunnable9(0, this);
        this.holder = this.frameRunnable;
        this.choreographerHolder = new ChoreographerHolder(Choreographer.getInstance());
    }

    /** Video role. */
    public FrameScheduler(DataSourceFactory2 renderer, VideoFrameReleaseHelper releaseControl, FrameRateEstimator estimator) {
        this.scheduler = null;
        this.frameRunnable = null;
        this.holder = null;
        this.choreographerHolder = null;
        this.renderer = renderer;
        this.releaseControl = releaseControl;
        this.estimator = estimator;
        this.frameTimestamps = new LongRingBuffer();
        this.sizeChanges = new TimestampQueue();
        this.offsetChanges = new TimestampQueue();
        this.releaseTiming = new ReleaseTiming();
    }

    /**
     * Video role: releases or drops the queued frames that are due at positionUs, oldest first,
     * and stops at the first frame that is not due yet.
     */
    public final void render(long positionUs, long elapsedRealtimeUs) throws RenderException {
        while (frameTimestamps.count != 0) {
            long presentationTimeUs = frameTimestamps.peekFirst();
            Object offset = offsetChanges.pollFloor(presentationTimeUs);
            if (offset != null && (Long) offset != streamOffsetUs) {
                streamOffsetUs = (Long) offset;
                // The first frame of the new stream is shown as soon as it is due.
                releaseControl.mode = Math.min(releaseControl.mode, 1);
            }
            boolean isLastFrame = presentationTimeUs == endOfInputTimeUs;
            int action = releaseControl.computeReleaseAction(presentationTimeUs, positionUs, elapsedRealtimeUs,
                    streamOffsetUs, false, isLastFrame, releaseTiming);
            switch (action) {
                case 5:
                    // Not due yet: try again on the next render call.
                    return;
                case 2:
                case 3:
                case 4:
                    frameTimestamps.removeFirst();
                    lastRenderedTimeUs = presentationTimeUs;
                    renderer.dropFrame();
                    break;
                case 0:
                case 1: {
                    frameTimestamps.removeFirst();
                    lastRenderedTimeUs = presentationTimeUs;
                    Object size = sizeChanges.pollFloor(presentationTimeUs);
                    if (size != null) {
                        renderer.onSizeChanged((FrameSize) size);
                    }
                    boolean first = releaseControl.mode != 3;
                    releaseControl.mode = 3;
                    long releaseTimeNs = action == 0 ? System.nanoTime() : releaseTiming.releaseTimeNs;
                    renderer.renderFrame(releaseTimeNs, presentationTimeUs, first);
                    break;
                }
                default:
                    throw new RenderException("Unknown frame release action " + action, null);
            }
        }
    }
}
