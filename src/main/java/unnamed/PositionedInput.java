/*
 * Declares reading, skipping and peeking over an input that tracks a read position, a separate
 * peek position and a length. The AllowEof variants take a flag about end of input and return a
 * boolean.
 */
package unnamed;

public interface PositionedInput extends StreamReader {
    void advancePeekPosition(int length);

    long getLength();

    long getPeekPosition();

    long getPosition();

    int peek(byte[] buffer, int offset, int length);

    void readFully(byte[] buffer, int offset, int length);

    boolean readFullyAllowEof(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void resetPeekPosition();

    void skipFully(int length);

    void peekFully(byte[] buffer, int offset, int length);

    int skip(int length);

    boolean peekFullyAllowEof(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    boolean skipAllowEof(int length, boolean allowEndOfInput);
}
