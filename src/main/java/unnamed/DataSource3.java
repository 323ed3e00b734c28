package unnamed;

/**
 * Input with a read position and a separate peek position, each reported by its own getter.
 */
public interface DataSource3 extends StreamReader {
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

    // The short names below are the same calls as the long ones they lead to.

    default long k() {
        return getPeekPosition();
    }

    default long q() {
        return getLength();
    }

    default int t(byte[] buffer, int offset, int length) {
        return peek(buffer, offset, length);
    }

    default void E(byte[] buffer, int offset, int length) {
        peekFully(buffer, offset, length);
    }

    default void w() {
        resetPeekPosition();
    }

    default void l(int length) {
        advancePeekPosition(length);
    }
}
