package unnamed;

import java.io.EOFException;

/**
 * Reads positions from a DataSource3 and supports seeking to a position.
 */
public interface PositionSeeker {
    long readPosition(DataSource3 input) throws EOFException, NamedBase;

    SeekMap2 getSeekMap();

    void seekTo(long position);
}
