package unnamed;

/**
 * Walks the upcoming media chunks of one track: next moves to the following chunk (false at the
 * end), and currentStart and currentEnd give the current chunk's times in microseconds.
 */
public interface MediaChunk {
    boolean next();

    long currentStart();

    long currentEnd();
}
