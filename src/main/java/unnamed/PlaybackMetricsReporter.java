/*
 * Collects playback details into PlaybackMetrics and TrackChangeEvent builders from
 * android.media.metrics. Timeline updates fill in content type, duration and playback type and
 * mark a report pending. finishMetrics adds error, stream, network, buffering and dropped-frame
 * values, builds the report, hands it to a single-thread executor and resets the per-session
 * state. releaseSession finishes the report for the current non-ad session and drops that
 * session's counters, while track changes are dispatched at once with times relative to
 * construction. The session id generator has this object as its listener, and isActiveSession
 * compares against that generator's active id.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import androidx.media3.common.MediaItem;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class PlaybackMetricsReporter {

    public final Context appContext;
    public final PlaybackSession playbackSession;
    public final Executor executor;
    public final TimelineWindow window;
    public final Period period;
    /**
     * Both maps are keyed by session id and hold Long values. finishMetrics reads the current
     * session's entries, treating a missing one as 0, and releaseSession removes them.
     */
    public final HashMap droppedFramesBySession;
    public final HashMap bufferedDurationsBySession;
    /**
     * elapsedRealtime at construction; track-change times are reported relative to it.
     */
    public final long createdTimeMs;

    public boolean isRebuffering;
    public int stateChangeCount;
    public int errorCount;
    public int playbackState;
    public int networkType;
    public boolean hasPendingTrackChange;
    public PlaybackMetrics.Builder metricsBuilder;
    public String sessionId;
    public int trackType;
    public int errorCode;
    public int streamType;
    public BundledException drmSessionManager;
    public TrackFormat lastVideoFormat;
    public TrackFormat lastAudioFormat;
    public TrackFormat lastTextFormat;
    /**
     * Set when a timeline update or track change adds data and cleared by finishMetrics; the
     * report is built only while this is true.
     */
    public boolean isReportPending;
    public final SessionIdGenerator sessionIdGenerator;
    public ComplexColor videoFormatColor;
    public ComplexColor audioFormatColor;
    public ComplexColor textFormatColor;

    public PlaybackMetricsReporter(Context context, PlaybackSession playbackSession) {
        // The application context is kept rather than the passed context.
        this.appContext = context.getApplicationContext();
        this.playbackSession = playbackSession;
        // A single thread runs the dispatch tasks one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        this.window = new TimelineWindow();
        this.period = new Period();
        this.bufferedDurationsBySession = new HashMap();
        this.droppedFramesBySession = new HashMap();
        this.createdTimeMs = SystemClock.elapsedRealtime();
        this.stateChangeCount = 0;
        this.errorCount = 0;
        SessionIdGenerator generator = new SessionIdGenerator();
        this.sessionIdGenerator = generator;
        // The generator gets this object as its listener right at construction.
        generator.listener = this;
    }

    /**
     * True only for a non-null argument whose sessionId equals the generator's active id, which is
     * read under the generator's lock.
     */
    public final boolean isActiveSession(ComplexColor colorInfo) {
        if (colorInfo != null) {
            String pendingSessionId = colorInfo.sessionId;
            SessionIdGenerator generator = this.sessionIdGenerator;
            String activeSessionId;
            synchronized (generator) {
                activeSessionId = generator.activeSessionId;
            }
            if (pendingSessionId.equals(activeSessionId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the pending report from the window holding the player's current period; returns
     * without changes when the state is null or the period is not in the timeline.
     */
    public final void updateTimelineWindow(Timeline timeline, PlayerState playerState) {
        PlaybackMetrics.Builder builder = metricsBuilder;
        if (playerState == null) return;
        int indexOfPeriod = timeline.getIndexOfPeriod(playerState.periodUid);
        if (indexOfPeriod == -1) return;

        timeline.getPeriod(indexOfPeriod, period, false);
        int windowIndex = period.windowIndex;
        TimelineWindow window = this.window;
        timeline.getWindow(windowIndex, window);

        MediaItem.LocalConfiguration localConfig = window.mediaItem.localConfiguration;
        // Without a local configuration the content type stays 0; otherwise a contentTypeOf result
        // of 0, 1 or 2 maps to 3, 5 or 4, and anything else maps to 1.
        int streamType = 0;
        if (localConfig != null) {
            int uriType = AtomTypeNames.contentTypeOf(localConfig.uri, localConfig.mimeType);
            if (uriType == 0) streamType = 3;
            else if (uriType == 1) streamType = 5;
            else if (uriType == 2) streamType = 4;
            else streamType = 1;
        }
        MetricsApiExt.putContentType(builder, streamType);

        // Duration is recorded only for a non-placeholder, non-dynamic, non-live window whose
        // duration is not the unset value Long.MIN_VALUE + 1.
        if (window.durationUs != -9223372036854775807L && !window.isPlaceholder && !window.isDynamic && !window.isLive()) {
            long durationMs = AtomTypeNames.usToMs(window.durationUs);
            MetricsApiExt.putMediaDuration(builder, durationMs);
        }

        // Playback type is 1 for a non-live window and 2 for a live one.
        MetricsApiExt.putPlaybackType(builder, !window.isLive() ? 1 : 2);
        this.isReportPending = true;
    }

    /**
     * Builds and sends only when a builder exists and something is pending, but resets the
     * per-session fields on every call.
     */
    public final void finishMetrics() {
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        if (builder != null && this.isReportPending) {
            MetricsApi.putErrorCode(builder, this.errorCode);
            MetricsApi.putStreamType(this.metricsBuilder, this.streamType);
            MetricsApi.putNetworkType(this.metricsBuilder, this.networkType);
            // The current session's buffered and dropped totals default to 0 when absent. The
            // has-dropped flag is 1 only for a positive count: absent or 0 gives 0, and 3 gives 1.
            Long buffered = (Long) this.bufferedDurationsBySession.get(this.sessionId);
            MetricsApi.putBufferedDuration(this.metricsBuilder, buffered == null ? 0L : buffered.longValue());
            Long dropped = (Long) this.droppedFramesBySession.get(this.sessionId);
            MetricsApi.putDroppedFrames(this.metricsBuilder, dropped == null ? 0L : dropped.longValue());
            MetricsApiExt.putHasDroppedFrames(this.metricsBuilder, dropped != null && dropped.longValue() > 0L ? 1 : 0);
            PlaybackMetrics metrics = this.metricsBuilder.build();
            // The report is built on the calling thread; only its delivery runs on the executor.
            this.executor.execute(new DispatchTask7(17, this, metrics));
        }
        // The reset runs even when nothing was sent, so the next session starts without leftovers.
        this.metricsBuilder = null;
        this.sessionId = null;
        this.errorCode = 0;
        this.streamType = 0;
        this.networkType = 0;
        this.lastAudioFormat = null;
        this.lastVideoFormat = null;
        this.lastTextFormat = null;
        this.isReportPending = false;
    }

    /**
     * Only a non-ad release of the current session finishes its report; the counters for the
     * released id are dropped in every case.
     */
    public final void releaseSession(PlaybackInfo playbackInfo, String id) {
        PlayerState playerState = playbackInfo.periodId;
        boolean notAd = playerState == null || !playerState.isAd();
        if (notAd && id.equals(this.sessionId)) {
            this.finishMetrics();
        }
        this.droppedFramesBySession.remove(id);
        this.bufferedDurationsBySession.remove(id);
    }

    public final void reportTrackChange(int type, long timeSinceCreated, TrackFormat format, int trackType) {
        // timeSinceCreated is an elapsedRealtime value made relative to construction, so 12,500 ms
        // with a creation time of 10,000 ms reports 2,500.
        TrackChangeEvent.Builder builder = MetricsApiExt.newTrackChange(type).setTimeSinceCreatedMillis(timeSinceCreated - this.createdTimeMs);
        if (format != null) {
            MetricsApi.setTrackOn(builder);
            int n;
            // trackType 1 maps to 2, 2 to 3, 3 to 4 and anything else to 1, which is then passed
            // as the transition reason.
            if (trackType != 1) {
                n = 3;
                if (trackType != 2) {
                    n = trackType != 3 ? 1 : 4;
                }
            } else {
                n = 2;
            }
            MetricsApi.putTransitionReason(builder, n);
            String string2 = format.containerMime;
            if (string2 != null) {
                MetricsApi.putContainerMime(builder, string2);
            }
            if ((string2 = format.sampleMime) != null) {
                MetricsApi.putSampleMime(builder, string2);
            }
            if ((string2 = format.codecs) != null) {
                MetricsApi.putCodecs(builder, string2);
            }
            // -1 marks an unset numeric field, which is then left out of the event.
            if ((n = format.bitrate) != -1) {
                MetricsApi.putBitrate(builder, n);
            }
            if ((n = format.width) != -1) {
                MetricsApi.putWidth(builder, n);
            }
            if ((n = format.height) != -1) {
                MetricsApi.putHeight(builder, n);
            }
            if ((n = format.channelCount) != -1) {
                MetricsApi.putChannelCount(builder, n);
            }
            if ((n = format.sampleRate) != -1) {
                MetricsApiExt.putSampleRate(builder, n);
            }
            if ((string2 = format.language) != null) {
                String tag = AtomTypeNames.TAG;
                // Language tag split into language and optional region.
                String[] parts = string2.split("-", -1);
                // "en-US" gives language "en" and region "US", and "en" gives no region. Because
                // split keeps trailing empty strings, "en-" gives an empty region.
                Pair pair = Pair.create(parts[0], parts.length >= 2 ? parts[1] : null);
                MetricsApiExt.putLanguage(builder, (String) pair.first);
                if (pair.second != null) {
                    MetricsApiExt.putRegion(builder, (String) pair.second);
                }
            }
            // -1.0f marks an unknown frame rate, which is left out.
            if (format.frameRate != -1.0f) {
                MetricsApiExt.putFrameRate(builder, format.frameRate);
            }
        } else {
            // A null format reports the track as off, with no format details.
            MetricsApiExt.setTrackOff(builder);
        }
        // Also marks the playback report pending, while the track event itself is dispatched right
        // away.
        this.isReportPending = true;
        this.executor.execute(new DispatchTask7(14, this, builder.build()));
    }
}
