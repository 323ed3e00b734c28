/*
 * Supplies media3 playback components on demand, with the type given at construction picking what
 * get returns. Each call builds a new factory or selector, except type 0, which returns the shared
 * default clock, and type 4, which returns one lazily created BandwidthEstimator. Type 2 and any
 * unknown type both yield a media source factory with default extractors.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.util.HashMap;

public final class ContextProvider implements ValueSupplier {
    public final int type;
    public final Context context;

    public ContextProvider(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.type;
        Context context = this.context;
        switch (i) {
            case 0:
                return Clock.DEFAULT;
            case 1:
                return new DefaultRenderersFactory(context);
            case 2:
                return new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
            case 3:
                return new DefaultTrackSelector(context);
            case 4:
                ColumnBatch assetPark = BandwidthEstimator.cache;
                // Creates one shared BandwidthEstimator under the class lock, so concurrent callers get the same
                // instance. Contexts passed on later calls are ignored.
                synchronized (BandwidthEstimator.class) {
                    if (BandwidthEstimator.instance == null) {
                        // Only the application context is kept, so the shared estimator does not
                        // keep a reference to an Activity passed by the first caller. A null
                        // context stays null.
                        Context applicationContext = context == null ? null : context.getApplicationContext();
                        // Eight entries are put, matching the initial capacity. Key 0 gets
                        // 1000000, and the other seven keys share one Long value.
                        HashMap hashMap = new HashMap(8);
                        hashMap.put(0, 1000000L);
                        Long l = -9223372036854775807L;
                        hashMap.put(2, l);
                        hashMap.put(3, l);
                        hashMap.put(4, l);
                        hashMap.put(5, l);
                        hashMap.put(10, l);
                        hashMap.put(9, l);
                        hashMap.put(7, l);
                        BandwidthEstimator.instance = new BandwidthEstimator(applicationContext, hashMap);
                    }
                    return BandwidthEstimator.instance;
                }
            default:
                return new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
        }
    }
}
