/*
 * Wraps another PositionedInput and forwards every read, peek and skip to it unchanged, so both
 * objects share one read position and one peek position. Only getLength, getPosition and
 * getPeekPosition are rebased by subtracting startOffset. An input at position 100 with
 * startOffset 40 reports 60.
 */
package unnamed;

/**
 * A view of an input whose data starts startOffset bytes in: every call goes to the input, and
 * the positions and length it reports count from startOffset.
 */
public final class BufferedDataSource implements PositionedInput {
    public final PositionedInput input;
    public final long startOffset;

    /**
     * The check runs only here at construction, which makes getPosition start at zero or above.
     */
    public BufferedDataSource(PositionedInput input, long startOffset) {
        // The input must already be at or past the start.
        Assertions.checkArgument(input.getPosition() >= startOffset);
        this.input = input;
        this.startOffset = startOffset;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return input.read(buffer, offset, length);
    }

    @Override
    public void advancePeekPosition(int length) {
        input.advancePeekPosition(length);
    }

    @Override
    public long getLength() {
        // A length of -1 means the input's length is unknown, and it is passed on as is rather
        // than shifted. A known length of 500 with startOffset 40 gives 460.
        long length = input.getLength();
        return length == -1 ? -1 : length - startOffset;
    }

    @Override
    public long getPeekPosition() {
        // The peek position is shifted by the same offset as the read position, so a peek ahead of
        // the read position keeps its distance.
        return input.getPeekPosition() - startOffset;
    }

    @Override
    public long getPosition() {
        return input.getPosition() - startOffset;
    }

    @Override
    public int peek(byte[] buffer, int offset, int length) {
        return input.peek(buffer, offset, length);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) {
        input.readFully(buffer, offset, length);
    }

    @Override
    public boolean readFullyAllowEof(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return input.readFullyAllowEof(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public void resetPeekPosition() {
        input.resetPeekPosition();
    }

    @Override
    public void skipFully(int length) {
        input.skipFully(length);
    }

    @Override
    public void peekFully(byte[] buffer, int offset, int length) {
        input.peekFully(buffer, offset, length);
    }

    @Override
    public int skip(int length) {
        return input.skip(length);
    }

    @Override
    public boolean peekFullyAllowEof(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return input.peekFullyAllowEof(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public boolean skipAllowEof(int length, boolean allowEndOfInput) {
        return input.skipAllowEof(length, allowEndOfInput);
    }
}
