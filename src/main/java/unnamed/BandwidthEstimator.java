package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.Map;

/**
 * The one bandwidth meter the players share ({@link #instance}, made once by
 * {@link ContextProvider}). It starts from an initial bitrate estimate per network type.
 */
public final class BandwidthEstimator {
    /** Country groups for initial estimates; none are used, so every country gets the defaults. */
    public static final ColumnBatch cache = ColumnBatch.EMPTY;
    public static BandwidthEstimator instance;

    public final Context context;
    public final DefaultBandwidthMeter meter;
    /** The starting estimate per network type (bits per second). */
    public final Map initialBitrates;
    /** Network-type change role: the type last seen (0 unknown) and whether to refresh anyway. */
    public int lastNetworkType;
    public boolean forceRefresh;
    /** Upper-case country code of the network, or null before the first look-up. */
    public String countryCode;
    /** The current estimate (bits per second). */
    public long bitrate;
    /** The clock the elapsed times are read from. */
    public final androidx.media3.common.util.Clock clock = androidx.media3.common.util.Clock.DEFAULT;
    /** Samples taken, and the elapsed time, bytes and transfers since the last one. */
    public int sampleCount;
    public long lastElapsed;
    public long bytesSinceLast;
    public long transferCount;
    public long bytesTotal;
    /** Recent throughput samples. */
    public final SlidingPercentile window = new SlidingPercentile();
    /** The last sample reported: elapsed ms, bytes and the estimate then. */
    public int lastSampleElapsedMs;
    public long lastSampleBytes;
    public long lastSampleBitrate;

    /** initialBitrates maps a network type (C.NETWORK_TYPE_*) to its starting estimate in bits per second. */
    public BandwidthEstimator(Context context, Map initialBitrates) {
        this.context = context;
        this.initialBitrates = initialBitrates;
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
        for (Object entry : initialBitrates.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.setInitialBitrateEstimate((Integer) e.getKey(), (Long) e.getValue());
        }
        this.meter = builder.build();
    }

    /** The starting estimate for a network type; 1 Mbit/s when none is given. */
    public long computeBitrate(int networkType) {
        Object estimate = this.initialBitrates.get(networkType);
        return estimate != null ? (Long) estimate : 1_000_000L;
    }

    /** Records a bandwidth sample: time it covered (ms), bytes moved and the estimate now. */
    public void notifyBitrate(int elapsedMs, long bytes, long bitrate) {
        this.lastSampleElapsedMs = elapsedMs;
        this.lastSampleBytes = bytes;
        this.lastSampleBitrate = bitrate;
    }
}
