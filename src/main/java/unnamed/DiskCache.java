package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * A media cache on disk: each cached span of a content is a file in one of ten random subfolders
 * of cacheDir, and contentIndex lists the contents by key. The evictor drops the least recently
 * touched spans once the cache would pass its size limit.
 */
public final class DiskCache {
    public final File cacheDir;
    public final CacheContentIndex contentIndex;
    /** Keeps the length and last touch time of each span file; null when the cache keeps none. */
    public FileIndex fileIndex;
    public final SizeLimitedCache evictor = new SizeLimitedCache();
    public final Random random = new Random();
    /** Why opening the cache failed, or null. */
    public CacheWriteException initializationException;

    /** An index of the span files' lengths and last touch times. */
    public interface FileIndex {
        void set(long length, long lastTouchTimestamp, String name) throws IOException;
    }

    /** Opens the cache in cacheDir: reads the stored index and indexes the span files found. */
    public DiskCache(File cacheDir, ContentIndexStorage storage) {
        this.cacheDir = cacheDir;
        this.contentIndex = new CacheContentIndex(storage);
        synchronized (this) {
            try {
                if (!cacheDir.exists()) {
                    createCacheDirectories(cacheDir);
                }
                contentIndex.load();
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    loadDirectory(files, true);
                }
                contentIndex.store();
            } catch (IOException e) {
                initializationException = e instanceof CacheWriteException ? (CacheWriteException) e : new CacheWriteException(e);
            }
        }
    }

    /** Throws the failure that kept the cache from opening, if there was one. */
    public synchronized void checkInitialized() throws CacheWriteException {
        if (initializationException != null) {
            throw initializationException;
        }
    }

    /** Creates dir with its missing parents. */
    public static void createCacheDirectories(File dir) throws CacheWriteException {
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new CacheWriteException(new IOException("Failed to create cache directory: " + dir));
        }
    }

    /** Drops the spans whose files are gone, as after the cache folder was deleted under the cache. */
    public void rebuildIndex() {
        ArrayList<CacheSegmentFile> stale = new ArrayList<>();
        for (CachedEntry content : contentIndex.keyToContent.values()) {
            for (CacheSegmentFile span : content.spans) {
                if (!span.file.exists()) {
                    stale.add(span);
                }
            }
        }
        for (CacheSegmentFile span : stale) {
            removeSpan(span);
        }
    }

    /** Adds a span to its content and to the evictor, which may then evict older spans. */
    public void addSpan(CacheSegmentFile span) {
        contentIndex.getOrAdd(span.kind).spans.add(span);
        evictor.add(this, span);
    }

    /** Removes a span from its content and the evictor, and deletes its file. */
    public void removeSpan(CacheSegmentFile span) {
        CachedEntry content = contentIndex.keyToContent.get(span.kind);
        if (content != null) {
            content.spans.remove(span);
        }
        if (evictor.entries.remove(span)) {
            evictor.size -= span.length;
        }
        span.file.delete();
    }

    /** Indexes the span files among files; in the subfolders, other files are deleted. */
    private void loadDirectory(File[] files, boolean root) {
        for (File file : files) {
            if (root && file.isDirectory()) {
                File[] inner = file.listFiles();
                if (inner != null) {
                    loadDirectory(inner, false);
                }
                continue;
            }
            CacheSegmentFile span = file.isFile() ? CacheSegmentFile.createCacheEntry(file, -1, CacheSegmentFile.TIME_UNSET, contentIndex) : null;
            if (span != null) {
                addSpan(span);
            } else if (!root) {
                file.delete();
            }
        }
    }
}
