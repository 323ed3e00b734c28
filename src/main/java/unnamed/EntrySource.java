package unnamed;

/**
 * Produces frames (Entry) and takes each back once it has been used.
 */
public interface EntrySource {
    /** The frame shown at timestamp (µs) is no longer needed. */
    void release(long timestamp);
}
