package unnamed;

/**
 * One entry of a cache's content index: its numeric id, its key and its metadata.
 */
public final class CachedEntry {
    public final int trackId;
    public final String key;
    public Headers metadata;

    public CachedEntry(int trackId, String key, Headers metadata) {
        this.trackId = trackId;
        this.key = key;
        this.metadata = metadata;
    }
}
