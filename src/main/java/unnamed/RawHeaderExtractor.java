/*
 * Extractor that exposes a whole stream as a single track and emits it as one sample per pass.
 * sniff checks that the first unsigned 16-bit value of a headerSize peek equals magic. init
 * creates the track, publishes its format and an unknown-duration seek map, and enters state 1.
 * read then copies input in chunks of up to 1024 bytes until end of input, writes one sample
 * covering all those bytes, and moves to state 2. seek can return it to state 1 for another pass.
 */
package unnamed;

public final class RawHeaderExtractor implements Extractor {
    public int bytesRead;
    public final int headerSize;
    public final int magic;
    public final String mimeType;
    public ExtractorOutput output;
    /**
     * Only values 1 and 2 are handled by read; any other state goes to
     * SwitchDispatcher.throwIllegalState.
     */
    public int state;
    public TrackOutput trackOutput;

    public RawHeaderExtractor(int magic, String mimeType, int headerSize) {
        this.magic = magic;
        this.headerSize = headerSize;
        this.mimeType = mimeType;
    }

    @Override // unnamed.Extractor
    public final int read(PositionedInput extractorInput, TimestampHolder timestampHolder) {
        int i = this.state;
        if (i != 1) {
            if (i == 2) {
                return -1;
            }
            SwitchDispatcher.throwIllegalState();
            return 0;
        }
        TrackOutput track = this.trackOutput;
        track.getClass();
        // A return of -1 marks end of input; any other count is added to bytesRead, and read
        // returns 0 to be called again.
        int sampleData = track.writeSampleData(extractorInput, 1024, true);
        if (sampleData != -1) {
            this.bytesRead += sampleData;
            return 0;
        }
        // End of input: emit everything read so far as one sample
        this.state = 2;
        // For example, chunks of 1024, 1024 and 300 bytes become one sample of size 2348 at time
        // 0.
        this.trackOutput.outputSampleMetadata(0L, 1, this.bytesRead, 0, null);
        this.bytesRead = 0;
        return 0;
    }

    @Override // unnamed.Extractor
    public final void release() {
    }

    @Override // unnamed.Extractor
    public final void seek(long j, long j2) {
        // seek to position 0 always restarts reading. A nonzero position only resets while
        // reading, so after end of input the extractor stays finished.
        if (j != 0 && this.state != 1) {
            return;
        }
        this.state = 1;
        this.bytesRead = 0;
    }

    @Override // unnamed.Extractor
    public final boolean sniff(PositionedInput extractorInput) {
        // sniff requires both magic and headerSize to be set; -1 in either fails the check.
        Assertions.checkState(this.magic != -1 && this.headerSize != -1);
        ByteReader reader = new ByteReader(this.headerSize);
        byte[] bArr = reader.data;
        ((BufferedExtractorInput) extractorInput).peekFullyAllowEof(bArr, 0, this.headerSize, false);
        return reader.readUnsignedShort() == this.magic;
    }

    @Override // unnamed.Extractor
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
        this.trackOutput = extractorOutput.track(1024, 4);
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.sampleMimeType = MimeTypeUtils.normalize(this.mimeType);
        formatBuilder.containerMimeType = MimeTypeUtils.normalize(this.mimeType);
        Registry.applyFormat(formatBuilder, this.trackOutput);
        this.output.endTracks();
        this.output.seekMap(new UnknownDurationSeekMap());
        // Entering state 1 is what lets read start copying; a read before init goes down the
        // illegal-state path.
        this.state = 1;
    }
}
