package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmaps the strong memory cache let go of, held weakly by key. Callers lock on this object
 * while they read {@link #cache}; cleared references are dropped by {@link #cleanUp()}.
 */
public final class WeakBitmapCache {
    /** Key to the list of its references, newest first. */
    public final LinkedHashMap<ExtrasKey, ArrayList<WeakBitmapWithExtras>> cache = new LinkedHashMap<>();
    /** Reads and writes since the last clean-up. */
    public int operationsSinceCleanUp;

    public synchronized void put(ExtrasKey key, BitmapWithExtras value) {
        ArrayList<WeakBitmapWithExtras> refs = cache.get(key);
        if (refs == null) {
            refs = new ArrayList<>();
            cache.put(key, refs);
        }
        refs.add(0, new WeakBitmapWithExtras(value.bitmap, value.extras));
        operationsSinceCleanUp++;
    }

    /** Drops the references whose bitmaps were collected, and keys left with none. */
    public synchronized void cleanUp() {
        operationsSinceCleanUp = 0;
        Iterator<Map.Entry<ExtrasKey, ArrayList<WeakBitmapWithExtras>>> entries = cache.entrySet().iterator();
        while (entries.hasNext()) {
            ArrayList<WeakBitmapWithExtras> refs = entries.next().getValue();
            refs.removeIf(ref -> ref.bitmap.get() == null);
            if (refs.isEmpty()) {
                entries.remove();
            }
        }
    }
}
