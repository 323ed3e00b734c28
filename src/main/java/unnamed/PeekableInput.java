package unnamed;

/**
 * Input an extractor reads media from. Besides reading and skipping it can peek ahead: peeked
 * bytes are kept and handed out again by the next read. The "AllowEof" forms return false when
 * the input ends before the first byte; a read failure is thrown unchecked.
 */
public interface PeekableInput extends PositionedInput {
    int read(byte[] buffer, int offset, int length);

    boolean readFullyAllowEof(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] buffer, int offset, int length);

    int skip(int length);

    boolean skipAllowEof(int length, boolean allowEndOfInput);

    void skipFully(int length);

    int peek(byte[] buffer, int offset, int length);

    boolean peekFullyAllowEof(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void peekFully(byte[] buffer, int offset, int length);

    void advancePeekPosition(int length);

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    /** The total length in bytes, or -1 if unknown. */
    long getLength();
}
