package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * The int given at construction picks what get() builds. Any value outside 0 to 4 falls back to
 * the same factory as case 2.
 */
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
                return Clock.fromContext(context);
            case 1:
                return new b51(context);
            case 2:
                return new MediaPlayerFactory(context, new Allocator());
            case 3:
                return new MediaSupport(context);
            case 4:
                ColumnBatch assetPark = n21.cache;
                // Creates one shared n21 under the class lock, so concurrent callers get the same
                // instance. Contexts passed on later calls are ignored.
                synchronized (n21.class) {
                    if (n21.instance == null) {
                        // Holds the application context rather than the caller's, so the shared
                        // instance does not pin an activity.
                        Context applicationContext = context == null ? null : context.getApplicationContext();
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
                        n21.instance = new n21(applicationContext, hashMap);
                    }
                    return n21.instance;
                }
            default:
                return new MediaPlayerFactory(context, new Allocator());
        }
    }
}
