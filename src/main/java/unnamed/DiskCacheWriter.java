/*
 * Writes cached data into files of a DiskCache, one file at a time. openNextEntry reserves space,
 * picks a file in a random subdirectory and opens a possibly buffered stream on it. commitFile
 * flushes and closes that stream and registers the finished file as a span in the cache's index.
 * Calls alternate open then commit, and a commit with no open stream does nothing. Index changes
 * happen while holding the DiskCache monitor; opening the output stream happens after releasing
 * it.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DiskCacheWriter {
    public final DiskCache cache;
    public DataSpec dataSpec;

    /**
     * Byte count for the current file; reset to zero on each open and used at commit as the span
     * length.
     */
    public long bytesWritten;
    public File currentFile;
    public OutputStream outputStream;
    public ReusableBufferedStream bufferedStream;

    public final int bufferSize;
    public final long maxEntrySize;
    public long maxFileSize;
    /**
     * Offset added to the DataSpec position to give the absolute start of the next file.
     */
    public long position;

    public DiskCacheWriter(DiskCache cache) {
        cache.getClass();
        this.cache = cache;
        // 5242880 is 5 × 1024 × 1024 bytes; the 20480-byte buffer is 20 × 1024.
        this.maxEntrySize = 5242880;
        this.bufferSize = 20480;
    }

    public final void commitFile() throws IOException {
        OutputStream stream = outputStream;
        if (stream == null) {
            return;
        }

        // If flush fails, the partial file is closed and deleted and the error rethrown, so a
        // broken write never reaches the index.
        try {
            stream.flush();
        } catch (Throwable ex) {
            AtomTypeNames.closeQuietly(outputStream);
            outputStream = null;
            File file = currentFile;
            currentFile = null;
            file.delete();
            throw ex;
        }
        // The stream and file fields are cleared first, so a second commit without a new open
        // returns at the null check.
        AtomTypeNames.closeQuietly(outputStream);
        outputStream = null;
        File file = currentFile;
        currentFile = null;
        DiskCache cache = this.cache;
        long commitBytes = bytesWritten;
        synchronized (cache) {
            // A file that no longer exists is skipped, and an empty one is deleted instead of
            // indexed.
            if (file.exists()) {
                if (commitBytes == 0) {
                    file.delete();
                } else {
                    CacheSegmentFile commitSpan = CacheSegmentFile.createCacheEntry(file, commitBytes, -9223372036854775807L, cache.contentIndex);
                    commitSpan.getClass();
                    CachedEntry extendSpan = cache.contentIndex.getOrAdd(commitSpan.kind);
                    extendSpan.getClass();
                    // The entry must hold the lock on this range. When the content length is known
                    // (not -1), the span must also end within it.
                    StateChecks.checkState(extendSpan.isFullyLocked(commitSpan.position, commitSpan.length));
                    long cachedLength = MetadataUtils.getContentLength(extendSpan.metadata);
                    if (cachedLength != -1) {
                        StateChecks.checkState(commitSpan.position + commitSpan.length <= cachedLength);
                    }
                    // The file index is optional. IOExceptions from it and from store are rethrown
                    // as CacheWriteException.
                    if (cache.fileIndex != null) {
                        String fileName = file.getName();
                        try {
                            cache.fileIndex.set(commitSpan.length, commitSpan.lastTouchTimestamp, fileName);
                        } catch (IOException e) {
                            throw new CacheWriteException(e);
                        }
                    }
                    cache.addSpan(commitSpan);
                    try {
                        cache.contentIndex.store();
                    } catch (IOException e) {
                        throw new CacheWriteException(e);
                    }
                    // Wakes threads waiting on the cache monitor now that a new span is stored.
                    cache.notifyAll();
                }
            }
        }
    }

    public final void openNextEntry(DataSpec spec) throws FileNotFoundException, CacheWriteException {
        File file;
        long j;
        // Example: spec length 10000, position 4000 and maxFileSize 5000 give min(6000, 5000) =
        // 5000 bytes. An unknown length (-1) stays -1 and skips eviction.
        long j2 = spec.length;
        if (j2 == -1) {
            j = -1L;
        } else {
            j = Math.min(j2 - position, maxFileSize);
        }
        DiskCache cacheWrapper = this.cache;
        String key = spec.key;
        String deviceInfo = AtomTypeNames.DEVICE_DEBUG_INFO;
        // Absolute start of the new file; this local shadows the position field.
        long position = spec.position + this.position;
        synchronized (cacheWrapper) {
            cacheWrapper.checkInitialized();
            CachedEntry cacheEntry = cacheWrapper.contentIndex.getOrAdd(key);
            cacheEntry.getClass();
            StateChecks.checkState(cacheEntry.isFullyLocked(position, j));
            // If the cache directory has disappeared, it is recreated and the index rebuilt before
            // a file is placed in it.
            if (!cacheWrapper.cacheDir.exists()) {
                DiskCache.createCacheDirectories(cacheWrapper.cacheDir);
                cacheWrapper.rebuildIndex();
            }
            SizeLimitedCache lruEvictor = cacheWrapper.evictor;
            if (j != -1) {
                lruEvictor.evict(cacheWrapper, j);
            } else {
                lruEvictor.getClass();
            }
            // Files are spread over ten subdirectories, named 0 to 9 and chosen at random.
            File fileDirCacheDir = new File(cacheWrapper.cacheDir, Integer.toString(cacheWrapper.random.nextInt(10)));
            if (!fileDirCacheDir.exists()) {
                DiskCache.createCacheDirectories(fileDirCacheDir);
            }
            file = CacheSegmentFile.getCacheFile(fileDirCacheDir, cacheEntry.trackId, position, System.currentTimeMillis());
        }
        currentFile = file;
        FileOutputStream fileOutputStream = new FileOutputStream(currentFile);
        // An existing buffered wrapper is reset onto the new stream rather than reallocated. A
        // buffer size of zero or less writes straight to the file.
        if (bufferSize > 0) {
            ReusableBufferedStream reusableBufferedStream = bufferedStream;
            if (reusableBufferedStream == null) {
                bufferedStream = new ReusableBufferedStream(fileOutputStream, bufferSize);
            } else {
                reusableBufferedStream.reset(fileOutputStream);
            }
            outputStream = bufferedStream;
        } else {
            outputStream = fileOutputStream;
        }
        bytesWritten = 0L;
    }
}
