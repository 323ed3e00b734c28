package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A file-backed store's place on disk: producePath makes its path once, canonicalPath is that
 * path resolved. activeFiles holds the canonical paths of the stores open in this process, so two
 * stores never share a file; it changes only under activeFilesLock.
 */
public final class StorageHolder {
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public static final LockObject activeFilesLock = new LockObject(1);

    /** Makes the store's path (a BufferSource). */
    public final Factory2 producePath;
    /** The normalized path (a BufferSource), made on first use. */
    public final CacheStore canonicalPath;

    public StorageHolder(Factory2 producePath) {
        this.producePath = producePath;
        this.canonicalPath = new CacheStore(new StorageLambda(this, 0));
    }
}
