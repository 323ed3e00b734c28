package unnamed;

import java.util.List;

/**
 * A people list read back from the chat cache: its rows as JSON objects in list order, and when
 * the list was last written (milliseconds; 0 when nothing is cached), so callers can tell a stale
 * list from a fresh one.
 */
public final class CachedEntries {
    public final List entries;
    public final long fetchedAt;

    public CachedEntries(List entries, long fetchedAt) {
        this.entries = entries;
        this.fetchedAt = fetchedAt;
    }
}
