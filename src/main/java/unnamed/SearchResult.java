package unnamed;

/**
 * Where a searched timestamp lies relative to what was read: type -3 (no timestamp nearby),
 * -2 (target after), -1 (target before) or 0 (found), with the timestamp and byte position read.
 */
public final class SearchResult {
    public final int type;
    public final long timestamp;
    public final long position;

    public SearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }
}
