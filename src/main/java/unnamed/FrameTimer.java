package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

/**
 * Frame timing state of a video output: the frame counter and anchors that release times are
 * smoothed against, the cadence estimator, the vsync sampler, and the frame rate the output
 * surface is told (API 30 and above).
 */
public final class FrameTimer {
    public final Context context;
    public final SyncEstimator estimator = new SyncEstimator();
    /** Samples display vsyncs while started; null when no display is available. */
    public FrameCallbackBase frameCallback;
    public Surface surface;
    public boolean started;
    /** The frame rate the format declares; -1 when unknown. */
    public float frameRate = -1.0f;
    public float playbackSpeed = 1.0f;
    /** Integer.MIN_VALUE leaves the surface frame rate alone. */
    public int frameRateStrategy;
    /** The media frame rate last chosen for the surface; -1 when none. */
    public float surfaceMediaFrameRate = -1.0f;
    /** The frame rate last set on the surface; 0 when cleared. */
    public float surfacePlaybackFrameRate;

    public long frameIndex;
    public long lastAdjustedFrameIndex = -1L;
    public long lastAdjustedReleaseTimeNs;
    public long lastAdjustedPresentationTimeUs;
    public long vsyncOffsetNs;
    public long pendingFrameIndex = -1L;
    public long pendingReleaseTimeNs;
    public long pendingPresentationTimeUs;
    public long pendingVsyncOffsetNs;

    public FrameTimer(Context context) {
        this.context = context;
    }

    /** Drops the smoothing anchors; the next frame starts a new count. */
    public final void resetSync() {
        frameIndex = 0;
        lastAdjustedFrameIndex = -1L;
        pendingFrameIndex = -1L;
    }

    /**
     * Picks the media frame rate for the surface (the estimated one when the cadence is synced,
     * else the format's) and applies it when it moved enough.
     */
    public final void onPlaybackChanged() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || surface == null) {
            return;
        }
        float candidate = estimator.primary.isSynced() ? estimator.frameRate() : frameRate;
        if (candidate == surfaceMediaFrameRate) {
            return;
        }
        boolean update;
        if (candidate != -1.0f && surfaceMediaFrameRate != -1.0f) {
            // A confident estimate (5 s of matching frames) follows small changes too.
            boolean confident = estimator.primary.isSynced() && estimator.primary.matchingDurationSumNs >= 5000000000L;
            update = Math.abs(candidate - surfaceMediaFrameRate) >= (confident ? 0.02f : 1.0f);
        } else if (candidate != -1.0f) {
            update = true;
        } else {
            update = estimator.warmupCount >= 30;
        }
        if (update) {
            surfaceMediaFrameRate = candidate;
            updateDisplayRate(false);
        }
    }

    /** Sets the surface frame rate (media rate times speed while started); force sets it even if unchanged. */
    public final void updateDisplayRate(boolean force) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || surface == null || frameRateStrategy == Integer.MIN_VALUE) {
            return;
        }
        float rate = 0.0f;
        if (started && surfaceMediaFrameRate != -1.0f) {
            rate = surfaceMediaFrameRate * playbackSpeed;
        }
        if (!force && surfacePlaybackFrameRate == rate) {
            return;
        }
        surfacePlaybackFrameRate = rate;
        setSurfaceFrameRate(rate);
    }

    /** Clears the frame rate set on the surface. */
    public final void clearSurface() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || surface == null || frameRateStrategy == Integer.MIN_VALUE || surfacePlaybackFrameRate == 0.0f) {
            return;
        }
        surfacePlaybackFrameRate = 0.0f;
        setSurfaceFrameRate(0.0f);
    }

    private void setSurfaceFrameRate(float rate) {
        try {
            // 0 = default compatibility (cleared), 1 = fixed source.
            surface.setFrameRate(rate, rate == 0.0f ? 0 : 1);
        } catch (IllegalStateException e) {
            LogUtil.warn("FrameTimer", "Failed to call Surface.setFrameRate", e);
        }
    }
}
