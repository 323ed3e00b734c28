/*
 * Interface for building a ServiceHolder from context, logger, cache and store.
 */
package unnamed;

import android.content.Context;

public interface ExporterFactory {
    ServiceHolder create(Context ctx, Logger2 logger, Cache cache, boolean enabled, BufferPool fileStore) throws FrameError;
}
