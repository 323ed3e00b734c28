package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Holds a map of values, a set of closeables and a cleared flag; subclasses override
 * {@link #onCleared()}.
 */
public abstract class ScopedStore {
    public final HashMap bagOfTags = new HashMap();
    /**
     * volatile so a clear on one thread is seen by readers on others.
     */
    public volatile boolean cleared = false;

    public final LinkedHashSet closeables = new LinkedHashSet();

    public static void closeQuietly(Object closeable) {
        if (closeable instanceof Closeable) {
            try {
                ((Closeable)closeable).close();
            } catch (IOException e) {
                // A close failure goes to CallbackAdapter3.throwUnchecked; non-Closeable objects
                // are skipped.
                CallbackAdapter3.throwUnchecked(e);
            }

        }
    }

    public void onCleared() {
    }
}
