package unnamed;

/**
 * Takes frames (texture id, timestamp µs) in; false when it can't take one yet.
 */
public interface EntryConsumer {
    boolean queue(int key, long timestamp);
}
