package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/** More playback metrics setters (API 31+): the media's type and duration, and track details. */
public final class MetricsApiExt {
    private MetricsApiExt() {
    }

    /** The stream type: 1 other, 2 progressive, 3 DASH, 4 HLS, 5 SmoothStreaming. */
    public static void putContentType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void putMediaDuration(PlaybackMetrics.Builder builder, long durationMs) {
        builder.setMediaDurationMillis(durationMs);
    }

    /** 1 on demand, 2 live. */
    public static void putPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    /** 1 when data came over the network (stream source network), 0 when unknown. */
    public static void putHasDroppedFrames(PlaybackMetrics.Builder builder, int fromNetwork) {
        builder.setStreamSource(fromNetwork != 0 ? PlaybackMetrics.STREAM_SOURCE_NETWORK : PlaybackMetrics.STREAM_SOURCE_UNKNOWN);
    }

    /** A builder for a change of the track of type (0 audio, 1 video, 2 text). */
    public static TrackChangeEvent.Builder newTrackChange(int type) {
        return new TrackChangeEvent.Builder(type);
    }

    public static void putSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void putLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void putRegion(TrackChangeEvent.Builder builder, String region) {
        builder.setLanguageRegion(region);
    }

    public static void putFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void setTrackOff(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }
}
