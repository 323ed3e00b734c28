package unnamed;

import java.io.Closeable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Holds ScopedStore entries in insertion order. closeAll tears each one down in that order.
 */
public final class CloseableRegistry {

    public final LinkedHashMap entries;

    public CloseableRegistry() {
        this.entries = new LinkedHashMap();
    }

    public final void closeAll() {
        for (ScopedStore scoped : (Iterable<ScopedStore>) entries.values()) {
            // Each store is marked cleared before any of its tags or closeables are closed.
            scoped.cleared = true;
            HashMap map = scoped.bagOfTags;
            if (map != null) {
                // Iterates under the map's own lock so that writers synchronized on it cannot
                // change it mid-loop.
                synchronized (map) {
                    for (Object viewModel : scoped.bagOfTags.values()) {
                        ScopedStore.closeQuietly(viewModel);
                    }
                }
            }

            LinkedHashSet set = scoped.closeables;
            if (set != null) {
                synchronized (set) {
                    for (Object closeable : scoped.closeables) {
                        ScopedStore.closeQuietly((Closeable) closeable);
                    }
                }
                // Closeables are emptied, but bagOfTags is left filled.
                scoped.closeables.clear();
            }

            scoped.onCleared();
        }

        // Once emptied, a repeated closeAll does nothing.
        entries.clear();
    }
}
