/*
 * Sorts each decoded video frame into an action code from 0 to 5 and, for frames that get timed,
 * computes a smoothed release time aligned to the display's vsync. computeReleaseAction combines
 * the frame's presentation time, the playback position and speed, and a FrameTimer whose
 * SyncEstimator learns the frame cadence. enable starts vsync sampling through Choreographer. The
 * setters change the mode, surface, rate, speed and joining deadline that computeReleaseAction and
 * isWaitingForJoin read. Unset times use the sentinel -9223372036854775807.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class VideoFrameReleaseHelper {
    public final FrameTimer frameTimer;
    public final FrameRenderer renderer;
    public final long joiningTimeoutMs;
    public ClockSource clock;
    public long startElapsedMs;
    public boolean started;
    /**
     * Policy for releasing a frame at once: 0 when started, 1 always, 2 once the position reaches
     * the stream start, and 3 only for a clearly late frame shortly after enable. setMode and
     * setOutputSurface change it.
     */
    public int mode;
    /**
     * Playback position at the first call after start; no release time is computed until the
     * position moves off this value.
     */
    public long firstFrameTimeUs;
    /**
     * Deadline in elapsedRealtime milliseconds, set by setJoiningState. isWaitingForJoin clears it
     * once it has passed or when the renderer is ready.
     */
    public long joiningDeadlineMs;
    public long lastPresentationTimeUs;
    public float playbackSpeed;
    public boolean hasSurface;
    public boolean allowEarlyRelease;
    /**
     * Set when a frame arrives with no surface and is not yet due; isWaitingForJoin then returns
     * true as soon as the renderer is ready.
     */
    public boolean shouldDropFrame;

    public VideoFrameReleaseHelper(Context context, FrameRenderer frameRenderer, long joiningTimeoutMs) {
        this.renderer = frameRenderer;
        this.joiningTimeoutMs = joiningTimeoutMs;
        this.frameTimer = new FrameTimer(context);
        this.mode = 0;
        this.firstFrameTimeUs = -9223372036854775807L;
        this.lastPresentationTimeUs = -9223372036854775807L;
        this.joiningDeadlineMs = -9223372036854775807L;
        this.playbackSpeed = 1.0f;
        this.clock = ClockSource.instance;
    }

    /**
     * Returns the action code for the frame and stores its early time and its release time in releaseTiming.
     */
    public final int computeReleaseAction(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long streamStartPositionUs, boolean isDecodeOnly, boolean isLastFrame, ReleaseTiming releaseTiming) {
        // The outputs start unset, so an early return leaves no timing from an earlier frame.
        releaseTiming.earlyUs = -9223372036854775807L;
        releaseTiming.releaseTimeNs = -9223372036854775807L;
        if (this.started && this.firstFrameTimeUs == -9223372036854775807L) {
            this.firstFrameTimeUs = positionUs;
        }
        // Runs once per distinct presentation time, so a repeated call for the same frame does not
        // advance the cadence estimate. The pending adjustment from the previous frame becomes the
        // reference first, because pending values are only written later in this method.
        if (this.lastPresentationTimeUs != presentationTimeUs) {
            FrameTimer frameTimer = this.frameTimer;
            long pendingIndex = frameTimer.pendingFrameIndex;
            if (pendingIndex != -1L) {
                frameTimer.lastAdjustedFrameIndex = pendingIndex;
                frameTimer.lastAdjustedReleaseTimeNs = frameTimer.pendingReleaseTimeNs;
                frameTimer.lastAdjustedPresentationTimeUs = frameTimer.pendingPresentationTimeUs;
                frameTimer.vsyncOffsetNs = frameTimer.pendingVsyncOffsetNs;
            }
            frameTimer.frameIndex += 1L;
            SyncEstimator estimator = frameTimer.estimator;
            // The estimator works in nanoseconds and feeds every frame to primary. When primary is
            // not in sync, secondary is restarted from the previous sample and fed as well. If
            // secondary syncs first, the two samplers swap, so a cadence change is adopted without
            // waiting for primary to relearn.
            long frameTimeNs = presentationTimeUs * 1000L;
            estimator.primary.addSample(frameTimeNs);
            if (estimator.primary.isSynced()) {
                estimator.switching = false;
            } else if (estimator.lastInputUs != -9223372036854775807L) {
                if (estimator.switching) {
                    FrameSampler secondary = estimator.secondary;
                    long count = secondary.sampleCount;
                    // outlierFlags is a ring of 15 entries with the latest sample at (count - 1) %
                    // 15, so a count of 16 uses index 0. An outlier in that slot restarts
                    // secondary.
                    if (count == 0L ? false : secondary.outlierFlags[(int) ((count - 1L) % 15L)]) {
                        estimator.secondary.clear();
                        estimator.secondary.addSample(estimator.lastInputUs);
                    }
                } else {
                    estimator.secondary.clear();
                    estimator.secondary.addSample(estimator.lastInputUs);
                }
                estimator.switching = true;
                estimator.secondary.addSample(frameTimeNs);
            }
            if (estimator.switching && estimator.secondary.isSynced()) {
                FrameSampler previous = estimator.primary;
                estimator.primary = estimator.secondary;
                estimator.secondary = previous;
                estimator.switching = false;
            }
            estimator.lastInputUs = frameTimeNs;
            // Counts consecutive frames without primary sync and drops back to 0 once primary is
            // synced.
            estimator.warmupCount = estimator.primary.isSynced() ? 0 : estimator.warmupCount + 1;
            frameTimer.onPlaybackChanged();
            this.lastPresentationTimeUs = presentationTimeUs;
        }
        // Example: presentation 1,050,000 us and position 1,000,000 us at speed 2.0 give 25,000 us
        // early. Once started, the time since elapsedRealtimeUs was sampled is subtracted, so the
        // value holds for now rather than for when the position was read.
        long earlyUs = (long) ((double) (presentationTimeUs - positionUs) / this.playbackSpeed);
        if (this.started) {
            this.clock.getClass();
            earlyUs -= AtomTypeNames.elapsedRealtimeToUs(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
        }
        releaseTiming.earlyUs = earlyUs;
        // A decode-only frame that is not the last frame gets code 3 without further checks.
        if (!isDecodeOnly || isLastFrame) {
            if (this.hasSurface) {
                boolean releaseImmediately;
                // While a joining deadline is set and early release is not allowed, no frame is
                // released at once.
                if (this.joiningDeadlineMs == -9223372036854775807L || this.allowEarlyRelease) {
                    int currentMode = this.mode;
                    if (currentMode == 0) {
                        releaseImmediately = this.started;
                    } else if (currentMode == 1) {
                        releaseImmediately = true;
                    } else if (currentMode == 2) {
                        releaseImmediately = positionUs >= streamStartPositionUs;
                    } else if (currentMode == 3) {
                        this.clock.getClass();
                        long sinceStartUs = AtomTypeNames.elapsedRealtimeToUs(SystemClock.elapsedRealtime()) - this.startElapsedMs;
                        // Example: a started frame whose position has moved off the first frame,
                        // 40,000 us late and 150,000 us after enable, is released at once; a frame
                        // only 20,000 us late is not.
                        releaseImmediately = this.started
                                && this.firstFrameTimeUs != -9223372036854775807L
                                && this.firstFrameTimeUs != positionUs
                                && earlyUs < -30000L
                                && sinceStartUs > 100000L;
                    } else {
                        SwitchDispatcher.throwIllegalState();
                        return 0;
                    }
                } else {
                    releaseImmediately = false;
                }
                if (releaseImmediately) {
                    return 0;
                }
                // Before start, or while the position is still the first frame's, the frame falls
                // through to code 5 without timing.
                if (this.started && positionUs != this.firstFrameTimeUs) {
                    this.clock.getClass();
                    long nowNs = System.nanoTime();
                    FrameTimer frameTimer = this.frameTimer;
                    // The clock estimate is now plus earlyUs in nanoseconds, so 25,000 us early
                    // gives now + 25,000,000 ns.
                    long releaseTimeNs = releaseTiming.earlyUs * 1000L + nowNs;
                    // When a reference frame exists, a cadence prediction replaces the clock
                    // estimate if the two agree within 20 ms; otherwise sync is reset. With
                    // primary synced, the prediction is the frames since the reference times the
                    // mean frame duration (3 frames at 33,333,333 ns give 100,000,000 ns);
                    // otherwise it is the gap in presentation time. Either value is divided by the
                    // playback speed.
                    if (frameTimer.lastAdjustedFrameIndex != -1L) {
                        float elapsedNs;
                        float speed;
                        if (frameTimer.estimator.primary.isSynced()) {
                            SyncEstimator estimator = frameTimer.estimator;
                            long frameDurationNs;
                            if (estimator.primary.isSynced()) {
                                FrameSampler primary = estimator.primary;
                                long matched = primary.matchingCount;
                                frameDurationNs = matched == 0L ? 0L : primary.matchingDurationSumNs / matched;
                            } else {
                                frameDurationNs = -9223372036854775807L;
                            }
                            elapsedNs = (frameTimer.frameIndex - frameTimer.lastAdjustedFrameIndex) * frameDurationNs;
                            speed = frameTimer.playbackSpeed;
                        } else {
                            elapsedNs = (presentationTimeUs - frameTimer.lastAdjustedPresentationTimeUs) * 1000L;
                            speed = frameTimer.playbackSpeed;
                        }
                        long adjustedNs = (long) (elapsedNs / speed);
                        long candidateNs = frameTimer.lastAdjustedReleaseTimeNs + adjustedNs;
                        if (Math.abs(releaseTimeNs - candidateNs) <= 20000000L) {
                            releaseTimeNs = candidateNs;
                        } else {
                            frameTimer.resetSync();
                        }
                    }
                    // Stored as pending; these values become the reference only when the next
                    // distinct frame arrives.
                    frameTimer.pendingFrameIndex = frameTimer.frameIndex;
                    frameTimer.pendingReleaseTimeNs = releaseTimeNs;
                    frameTimer.pendingPresentationTimeUs = presentationTimeUs;
                    // Snap the release time to a vsync of the display.
                    FrameCallbackBase frameCallback = frameTimer.frameCallback;
                    if (frameCallback != null) {
                        long vsyncTimeNs = frameCallback.frameTimeNanos;
                        long vsyncDurationNs = frameTimer.frameCallback.frameIntervalNanos;
                        if (vsyncTimeNs != -9223372036854775807L && vsyncDurationNs != -9223372036854775807L) {
                            // previousVsyncNs and nextVsyncNs bracket the release time on the
                            // vsync grid. Example: vsync 1,000,000,000, period 16,666,666 and
                            // release 1,020,000,000 give a previous vsync of 1,016,666,666 and a
                            // next of 1,033,333,332.
                            long nextVsyncNs = (releaseTimeNs - vsyncTimeNs) / vsyncDurationNs * vsyncDurationNs + vsyncTimeNs;
                            long previousVsyncNs;
                            if (releaseTimeNs <= nextVsyncNs) {
                                previousVsyncNs = nextVsyncNs - vsyncDurationNs;
                            } else {
                                previousVsyncNs = nextVsyncNs;
                                nextVsyncNs += vsyncDurationNs;
                            }
                            long toNextNs = nextVsyncNs - releaseTimeNs;
                            long sincePreviousNs = releaseTimeNs - previousVsyncNs;
                            long distanceNs = Math.abs(toNextNs - sincePreviousNs);
                            // Within a quarter period of the midpoint between vsyncs, a
                            // quarter-period bias toward the nearer side is set, or an existing
                            // bias is reused, so the chosen vsync does not alternate between
                            // frames. Between a quarter and a half period from the midpoint the
                            // bias is cleared, and farther away the current bias carries over.
                            if (distanceNs < vsyncDurationNs / 2L) {
                                long quarterNs = vsyncDurationNs / 4L;
                                if (distanceNs < quarterNs) {
                                    long offsetNs = frameTimer.vsyncOffsetNs;
                                    if (offsetNs != 0L) {
                                        frameTimer.pendingVsyncOffsetNs = offsetNs;
                                    } else {
                                        frameTimer.pendingVsyncOffsetNs = toNextNs < sincePreviousNs ? -quarterNs : quarterNs;
                                    }
                                } else {
                                    frameTimer.pendingVsyncOffsetNs = 0L;
                                }
                            } else {
                                frameTimer.pendingVsyncOffsetNs = frameTimer.vsyncOffsetNs;
                            }
                            // The vsync that is closer after the bias is chosen, and the release
                            // is set 80% of a period before it. In the example, 13,333,332 >=
                            // 3,333,334 with no bias, so previous wins and the release is
                            // 1,016,666,666 - 13,333,332 = 1,003,333,334.
                            releaseTimeNs = (toNextNs + frameTimer.pendingVsyncOffsetNs >= sincePreviousNs ? previousVsyncNs : nextVsyncNs) - vsyncDurationNs * 80L / 100L;
                        }
                    }
                    releaseTiming.releaseTimeNs = releaseTimeNs;
                    // earlyUs is recomputed from the snapped time, so the checks below see the
                    // adjusted value.
                    long adjustedEarlyUs = releaseTiming.earlyUs = (releaseTimeNs - nowNs) / 1000L;
                    boolean joining;
                    if (this.joiningDeadlineMs != -9223372036854775807L && !this.allowEarlyRelease) {
                        joining = true;
                    } else {
                        joining = false;
                    }
                    // The renderer can claim the frame with code 4 before any lateness is judged.
                    if (this.renderer.shouldIgnoreFrame(adjustedEarlyUs, positionUs, isLastFrame, joining)) {
                        return 4;
                    }
                    long finalEarlyUs = releaseTiming.earlyUs;
                    // A frame more than 30 ms late that is not the last frame gets 3 while joining
                    // and 2 otherwise. A frame up to 50 ms early gets 1, and one more than 50 ms
                    // early waits as 5.
                    if (finalEarlyUs < -30000L && !isLastFrame) {
                        if (joining) {
                            return 3;
                        }
                        return 2;
                    }
                    if (finalEarlyUs <= 50000L) {
                        return 1;
                    }
                }
                return 5;
            }
            // Without a surface, a frame the renderer does not claim (code 4) gets 3 if started
            // and less than 30 ms early, late frames included. Otherwise shouldDropFrame is set
            // and the frame gets 5.
            if (!this.renderer.shouldIgnoreFrame(earlyUs, positionUs, isLastFrame, true)) {
                if (this.started && releaseTiming.earlyUs < 30000L) {
                    return 3;
                }
                this.shouldDropFrame = true;
                return 5;
            }
            return 4;
        }
        return 3;
    }

    /**
     * Returns true and clears the deadline when the renderer is ready in mode 3, or ready with no
     * surface after shouldDropFrame was set. Otherwise it returns true only while a joining
     * deadline is set and not yet passed, and clears the deadline once it passes.
     */
    public final boolean isWaitingForJoin(boolean rendererReady) {
        if (rendererReady && (this.mode == 3 || (!this.hasSurface && this.shouldDropFrame))) {
            this.joiningDeadlineMs = -9223372036854775807L;
            return true;
        }
        if (this.joiningDeadlineMs == -9223372036854775807L) {
            return false;
        }
        this.clock.getClass();
        if (SystemClock.elapsedRealtime() < this.joiningDeadlineMs) {
            return true;
        }
        this.joiningDeadlineMs = -9223372036854775807L;
        return false;
    }

    /**
     * Example: a 5,000 ms timeout at elapsedRealtime 120,000 sets a deadline of 125,000. A timeout
     * of 0 or less leaves the deadline unset, so no joining wait applies.
     */
    public final void setJoiningState(boolean allowEarlyRelease) {
        this.allowEarlyRelease = allowEarlyRelease;
        long timeoutMs = this.joiningTimeoutMs;
        long deadlineMs;
        if (timeoutMs > 0) {
            this.clock.getClass();
            deadlineMs = SystemClock.elapsedRealtime() + timeoutMs;
        } else {
            deadlineMs = -9223372036854775807L;
        }
        this.joiningDeadlineMs = deadlineMs;
    }

    /**
     * Marks playback as started and records the start time in microseconds, the unit that mode 3
     * compares against. It then resets cadence sync and starts vsync sampling.
     */
    public final void enable() {
        this.started = true;
        this.clock.getClass();
        this.startElapsedMs = AtomTypeNames.elapsedRealtimeToUs(SystemClock.elapsedRealtime());
        FrameTimer frameTimer = this.frameTimer;
        frameTimer.started = true;
        frameTimer.resetSync();
        FrameCallbackBase frameCallbackBase = null;
        DisplayManager displayManager = (DisplayManager) frameTimer.context.getSystemService("display");
        sampling:
        if (displayManager != null) {
            Choreographer instance;
            // Choreographer.getInstance throws on a thread without a Looper. Sampling is then
            // skipped and frameCallback stays null, so release times are not snapped to vsync.
            try {
                instance = Choreographer.getInstance();
            } catch (RuntimeException e) {
                LogUtil.warn("VideoFrameReleaseHelper", "Vsync sampling disabled due to platform error", e);
                break sampling;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                frameCallbackBase = new FrameTimingCallback(instance, displayManager);
            } else {
                frameCallbackBase = new FallbackFrameTimingCallback(instance, displayManager);
            }
        }
        frameTimer.frameCallback = frameCallbackBase;
        if (frameCallbackBase != null) {
            frameCallbackBase.start();
        }
        frameTimer.updateDisplayRate(false);
    }

    /**
     * Maps events to modes: 0 sets mode 1, 1 sets mode 0, and 2 only lowers the mode to at most 2,
     * so 3 becomes 2 and 1 stays 1. Any other value fails through throwIllegalState, and each
     * accepted event resets cadence sync.
     */
    public final void setMode(int event) {
        if (event == 0) {
            this.mode = 1;
        } else if (event == 1) {
            this.mode = 0;
        } else if (event == 2) {
            this.mode = Math.min(this.mode, 2);
        } else {
            SwitchDispatcher.throwIllegalState();
            return;
        }
        this.frameTimer.resetSync();
    }

    /**
     * A new frame rate discards both samplers and all estimator state, so the cadence is relearned
     * from the next frames.
     */
    public final void setFrameRate(float frameRate) {
        FrameTimer frameTimer = this.frameTimer;
        frameTimer.frameRate = frameRate;
        SyncEstimator syncEstimator = frameTimer.estimator;
        syncEstimator.primary.clear();
        syncEstimator.secondary.clear();
        syncEstimator.switching = false;
        syncEstimator.lastInputUs = -9223372036854775807L;
        syncEstimator.warmupCount = 0;
        frameTimer.onPlaybackChanged();
    }

    /**
     * Clears shouldDropFrame and caps the mode at 1, so 3 becomes 1. The frame timer drops its old
     * surface and rereads the display rate only when the surface object actually changes.
     */
    public final void setOutputSurface(Surface surface) {
        boolean z;
        if (surface != null) {
            z = true;
        } else {
            z = false;
        }
        this.hasSurface = z;
        this.shouldDropFrame = false;
        FrameTimer frameTimer = this.frameTimer;
        if (frameTimer.surface != surface) {
            frameTimer.clearSurface();
            frameTimer.surface = surface;
            frameTimer.updateDisplayRate(true);
        }
        this.mode = Math.min(this.mode, 1);
    }

    /**
     * Speeds of 0 or below fail the check, which keeps the division by speed in
     * computeReleaseAction defined; an unchanged speed does nothing.
     */
    public final void setPlaybackSpeed(float speed) {
        Assertions.checkArgument(speed > 0.0f);
        if (speed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = speed;
        FrameTimer frameTimer = this.frameTimer;
        frameTimer.playbackSpeed = speed;
        frameTimer.updateDisplayRate(false);
    }
}
