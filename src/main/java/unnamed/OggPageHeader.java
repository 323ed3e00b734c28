package unnamed;

/**
 * The header of one Ogg page, peeked from the input: its header type flags (0x01 continued packet),
 * its lacing values (segmentTable, segmentCount of them) and the body size they add up to.
 */
public final class OggPageHeader {
    private static final int CAPTURE_PATTERN = 0x4f676753; // "OggS"
    private static final int HEADER_SIZE = 27;

    public int headerType;
    public int segmentCount;
    public int headerSize;
    public int bodySize;
    public final int[] segmentTable = new int[255];
    private final byte[] scratch = new byte[255];

    /**
     * Peeks the page header at the input's peek position. An incomplete or invalid header answers
     * false when quiet, else throws.
     */
    public boolean populate(PositionedInput input, boolean quiet) throws NamedBase {
        this.headerType = 0;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
        if (!input.peekFullyAllowEof(this.scratch, 0, HEADER_SIZE, quiet)) {
            return false;
        }
        if (readInt(0) != CAPTURE_PATTERN || this.scratch[4] != 0) {
            if (quiet) {
                return false;
            }
            throw NamedBase.create("Not an Ogg page or unsupported stream structure version");
        }
        this.headerType = this.scratch[5] & 0xFF;
        this.segmentCount = this.scratch[26] & 0xFF;
        this.headerSize = HEADER_SIZE + this.segmentCount;
        if (!input.peekFullyAllowEof(this.scratch, 0, this.segmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < this.segmentCount; i++) {
            this.segmentTable[i] = this.scratch[i] & 0xFF;
            this.bodySize += this.segmentTable[i];
        }
        return true;
    }

    /**
     * Skips the input to the next "OggS" capture pattern, no further than limit (-1: no limit);
     * true when one was found, the input then positioned at it.
     */
    public boolean skipToNextPage(PositionedInput input, long limit) {
        input.resetPeekPosition();
        while (limit == -1L || input.getPosition() + 4 < limit) {
            if (!input.peekFullyAllowEof(this.scratch, 0, 4, true)) {
                break;
            }
            input.resetPeekPosition();
            if (readInt(0) == CAPTURE_PATTERN) {
                return true;
            }
            input.skipFully(1);
        }
        while ((limit == -1L || input.getPosition() < limit) && input.skip(1) != -1) {
        }
        return false;
    }

    private int readInt(int offset) {
        return (this.scratch[offset] & 0xFF) << 24 | (this.scratch[offset + 1] & 0xFF) << 16
                | (this.scratch[offset + 2] & 0xFF) << 8 | (this.scratch[offset + 3] & 0xFF);
    }
}
