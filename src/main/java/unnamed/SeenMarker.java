package unnamed;

/**
 * A fetched count of new Sella listings: since which last-seen time, the count, and when it was
 * fetched.
 */
public final class SeenMarker {
    public long since;
    public int count;
    public long seenAt;
}
