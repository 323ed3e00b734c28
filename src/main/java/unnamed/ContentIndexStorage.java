package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/**
 * Where a cache's content index (key to CachedEntry, id to key) is kept between runs.
 */
public interface ContentIndexStorage {
    /** Whether a stored index exists. */
    boolean exists();

    /** Reads the stored index into the two maps; an unreadable index leaves them empty. */
    void load(HashMap content, SparseArray idToKey);

    /** Writes the whole index. */
    void save(HashMap content) throws IOException;

    /** Writes the index when an entry changed since the last write. */
    void saveIfDirty(HashMap content) throws IOException;

    void onEntryAdded(CachedEntry entry, boolean removed);

    void onEntryRemoved(CachedEntry entry);

    /** The cache's total size changed. */
    void onSizeChanged(long size);

    /** Removes the stored index. */
    void deleteFiles();
}
