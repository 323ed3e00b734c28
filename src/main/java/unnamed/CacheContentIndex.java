package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/**
 * The contents of a disk cache by key, each with the numeric id its span files are named by;
 * kept between runs in a ContentIndexStorage.
 */
public final class CacheContentIndex {
    public final HashMap<String, CachedEntry> keyToContent = new HashMap<>();
    public final SparseArray<String> idToKey = new SparseArray<>();
    public final ContentIndexStorage storage;

    public CacheContentIndex(ContentIndexStorage storage) {
        this.storage = storage;
    }

    /** Reads the stored index. */
    public void load() {
        storage.load(keyToContent, idToKey);
    }

    /** The content of key, added with a new id when the index has none. */
    public CachedEntry getOrAdd(String key) {
        CachedEntry content = keyToContent.get(key);
        if (content == null) {
            content = new CachedEntry(newId(), key, Headers.EMPTY);
            keyToContent.put(key, content);
            idToKey.put(content.trackId, key);
            storage.onEntryAdded(content, false);
        }
        return content;
    }

    /** The key of the content with the id, or null. */
    public String getKeyForId(int id) {
        return idToKey.get(id);
    }

    /** Writes the index if it changed since it was last written. */
    public void store() throws IOException {
        storage.saveIfDirty(keyToContent);
    }

    /** One more than the highest id in use, or the lowest free id once that overflows. */
    private int newId() {
        int size = idToKey.size();
        int id = size == 0 ? 0 : idToKey.keyAt(size - 1) + 1;
        if (id < 0) {
            id = 0;
            while (id < size && id == idToKey.keyAt(id)) {
                id++;
            }
        }
        return id;
    }
}
