package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A table of allowed types for one container (0 MP4, 1 WebM): each video type maps to the audio
 * types that may go with it. Also carries, for a failed load, the error and how many times the
 * load has failed in a row.
 */
public final class SimplePool {
    public final int container;
    public final Map entries;
    /** The error of the failed load. */
    public IOException exception;
    /** How many times in a row the load has failed, counting this one. */
    public int errorCount;

    public SimplePool(int container, Map entries) {
        this.container = container;
        this.entries = entries;
    }

    /** Maps each of the video types to the list of audio types; a later add replaces an entry. */
    public final void add(List videoTypes, List audioTypes) {
        for (Object type : videoTypes) {
            entries.put(type, audioTypes);
        }
    }
}
