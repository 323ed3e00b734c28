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

    /** initialBitrates maps a network type (C.NETWORK_TYPE_*) to its starting estimate in bits per second. */
    public BandwidthEstimator(Context context, Map initialBitrates) {
        this.context = context;
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
        for (Object entry : initialBitrates.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.setInitialBitrateEstimate((Integer) e.getKey(), (Long) e.getValue());
        }
        this.meter = builder.build();
    }
}
