package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/**
 * Fills the platform's playback metrics (API 31+): the per-session counters of a finished
 * PlaybackMetrics report and the format fields of a TrackChangeEvent.
 */
public final class MetricsApi {
    private MetricsApi() {
    }

    /** The session's error count, reported as audio underruns. */
    public static void putErrorCode(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    /** The session's dropped video frames. */
    public static void putStreamType(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }

    /** The session's played video frames. */
    public static void putNetworkType(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesPlayed(count);
    }

    /** Time spent transferring over the network, in milliseconds. */
    public static void putBufferedDuration(PlaybackMetrics.Builder builder, long durationMs) {
        builder.setNetworkTransferDurationMillis(durationMs);
    }

    /** Bytes read from the network. */
    public static void putDroppedFrames(PlaybackMetrics.Builder builder, long bytes) {
        builder.setNetworkBytesRead(bytes);
    }

    public static void setTrackOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    /** 1 other, 2 initial, 3 manual, 4 adaptive. */
    public static void putTransitionReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void putContainerMime(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static void putSampleMime(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void putCodecs(TrackChangeEvent.Builder builder, String codecs) {
        builder.setCodecName(codecs);
    }

    public static void putBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void putWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void putHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void putChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
