package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The application side of a player: the playback state it shows (playbackInfo), the updates still
 * pending from the playback thread, the window it masks to while a seek is pending, one timeline
 * holder per playlist item, and the listeners told of changes.
 */
public final class PlayerHolder {
    public UpdateResult playbackInfo;
    /** The playback side of this player (its analytics collector gets the player's events). */
    public VideoTrackHolder impl;
    /** Operations sent to the playback thread and not yet acknowledged. */
    public int pendingOperations;
    /** Whether a discontinuity is pending, and its reason. */
    public boolean hasPendingPosition;
    public int pendingPosition;
    /** The window and position shown while masking a pending seek (-1 / 0 when none). */
    public int currentWindowIndex = -1;
    public long currentPositionMs;
    /** One TimelineHolder per playlist item. */
    public final List states = new ArrayList();
    public final Period period = new Period();
    public final AudioTrackRelease listeners = new AudioTrackRelease(LooperUtils.currentOrMainLooper());

    public PlayerHolder(Timeline emptyTimeline) {
        this.playbackInfo = new UpdateResult(emptyTimeline, new PlayerState(new Object()), 0L, 0L);
    }

    /** The masked window while a seek is pending, else the window of the playing period (0 when empty). */
    public int getCurrentWindowIndex() {
        if (this.currentWindowIndex != -1) {
            return this.currentWindowIndex;
        }
        Timeline timeline = this.playbackInfo.timeline;
        if (timeline.isEmpty()) {
            return 0;
        }
        return timeline.getPeriodByUid(this.playbackInfo.mediaPeriodId.periodUid, this.period).windowIndex;
    }

    /**
     * Shows info: a changed timeline is told (with timelineChangeReason) to the listeners, and a
     * discontinuity (its reason, the window start position and window index) is told as a
     * timeline change of that reason when positionDiscontinuity. seekProcessed is not used here.
     */
    public void updatePlaybackInfo(UpdateResult info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int discontinuityWindowIndex, boolean seekProcessed) {
        UpdateResult previous = this.playbackInfo;
        this.playbackInfo = info;
        if (previous.timeline != info.timeline) {
            this.listeners.queueEvent(0, listener -> ((PlayerEventListener) listener).onTimelineChanged(info.timeline, timelineChangeReason));
        }
        if (positionDiscontinuity) {
            this.listeners.queueEvent(11, listener -> ((PlayerEventListener) listener).onTimelineChanged(info.timeline, discontinuityReason));
        }
        this.listeners.flush();
    }
}
