package unnamed;

import java.io.EOFException;

/**
 * Reads positions from a PositionedInput and supports seeking to a position.
 */
public interface PositionSeeker {
    long readPosition(PositionedInput input) throws EOFException, NamedBase;

    SeekMap2 getSeekMap();

    void seekTo(long position);
}
