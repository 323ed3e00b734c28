/*
 * Splits an ADTS audio byte stream into chunks and feeds them to an AdtsStreamReader. sniff skips
 * any leading tags, then accepts the input only when several back-to-back frame headers appear
 * within 8192 bytes. read must follow init, because it uses the stored output. read publishes an
 * unseekable seek map once, then passes each chunk of up to 2048 bytes to the reader. seek clears
 * the timestamp flag, so the next read hands the new time to the reader first.
 */
package unnamed;

public final class AdtsExtractor implements Extractor {
    public final AdtsStreamReader aacReader;

    public final ByteReader packetBuffer;

    /**
     * -1 until sniff first finds where the data after leading tags begins; once set, it is never
     * overwritten.
     */
    public long firstSamplePosition;

    public final ByteReader id3Buffer;
    public final BitReader adtsBits;
    public ExtractorOutput output;

    public boolean outputInitialized;
    public long timeUs;
    public boolean timestampSet;

    public AdtsExtractor(int flags) {
        this.aacReader = new AdtsStreamReader(0, null, "audio/mp4a-latm", true);
        this.packetBuffer = new ByteReader(2048);
        this.firstSamplePosition = -1L;
        this.id3Buffer = new ByteReader(10);
        byte[] data = this.id3Buffer.data;
        // adtsBits reads over the same array as id3Buffer, so bytes peeked into id3Buffer are what
        // it parses.
        this.adtsBits = new BitReader(data.length, data);
    }

    @Override
    public void release() {
    }

    @Override
    public int read(PositionedInput input, TimestampHolder seekPosition) throws ParserException {
        // Throws NullPointerException if init has not stored an output yet.
        this.output.getClass();
        input.getLength();
        ByteReader buffer = this.packetBuffer;
        int bytesRead = input.read(buffer.data, 0, 2048);
        boolean endOfInput = bytesRead == -1;
        if (!this.outputInitialized) {
            // Published before the end-of-input check, so even an empty input gets a seek map.
            this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
            this.outputInitialized = true;
        }

        if (endOfInput) {
            return -1;
        } else {
            buffer.setPosition(0);
            buffer.setLimit(bytesRead);
            if (!this.timestampSet) {
                // Only the first chunk after construction or after seek passes timeUs to the
                // reader.
                this.aacReader.onSeek(this.timeUs, 4);
                this.timestampSet = true;
            }

            this.aacReader.onPayload(buffer);
            return 0;
        }
    }

    // Skips leading ID3 tags, then looks for several consecutive ADTS frame headers.
    @Override
    public boolean sniff(PositionedInput input) {
        int startPosition = 0;

        while (true) {
            ByteReader scratch = this.id3Buffer;
            input.peekFully(scratch.data, 0, 10);
            scratch.setPosition(0);
            // Any value other than 4801587 ends tag skipping, and the peek is rewound and moved to
            // startPosition.
            if (scratch.readUnsignedInt24() != 4801587) {
                input.resetPeekPosition();
                input.advancePeekPosition(startPosition);
                if (this.firstSamplePosition == -1L) {
                    this.firstSamplePosition = startPosition;
                }

                int validFrames = 0;
                int validFramesSize = 0;
                int currentPosition = startPosition;
                do {
                    byte[] data = scratch.data;
                    BufferedExtractorInput peekInput = (BufferedExtractorInput) input;
                    peekInput.peekFullyAllowEof(data, 0, 2, false);
                    scratch.setPosition(0);
                    // Needs the 12 high bits set and bits 1 and 2 clear; bits 0 and 3 are ignored.
                    if ((scratch.readUnsignedShort() & 0xfff6) == 65520) {
                        // Checked before this frame's size is added: with 50-byte frames the sums
                        // are 150 at the 4th header (not above 188) and 200 at the 5th, so the 5th
                        // header succeeds.
                        if (++validFrames >= 4 && validFramesSize > 188) {
                            return true;
                        }
                        peekInput.peekFullyAllowEof(scratch.data, 0, 4, false);
                        BitReader bits = this.adtsBits;
                        bits.setPosition(14);
                        // Bits 14 to 26 of the 4 bytes just peeked give a 13-bit frame length.
                        int frameSize = bits.readBits(13);
                        if (frameSize > 6) {
                            // Six bytes were already peeked, so a 200-byte frame skips 194 more.
                            peekInput.advanceFully(frameSize - 6, false);
                            validFramesSize += frameSize;
                            continue;
                        }
                        // A length of 6 or less counts as a bad header: bufferPosition goes back
                        // to 0, the scan moves one byte past its last start, and both counts
                        // reset.
                        currentPosition++;
                        peekInput.bufferPosition = 0;
                        peekInput.advanceFully(currentPosition, false);
                    } else {
                        currentPosition++;
                        peekInput.bufferPosition = 0;
                        peekInput.advanceFully(currentPosition, false);
                    }
                    validFrames = 0;
                    validFramesSize = 0;
                } while (currentPosition - startPosition < 8192);
                return false;
            }

            scratch.skipBytes(3);
            int tagLength = Id3Parser.readSynchSafe(scratch);
            // The header's 10 bytes were already peeked, so the peek only skips tagLength, while
            // startPosition moves past both.
            startPosition += tagLength + 10;
            input.advancePeekPosition(tagLength);
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        this.timestampSet = false;
        this.aacReader.onEnd();
        this.timeUs = timeUs;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        TrackIdAllocator idGenerator = new TrackIdAllocator(0, 1);
        // The reader gets the output and its track IDs before endTracks closes the track list.
        this.aacReader.onPrepare(output, idGenerator);
        output.endTracks();
    }

}
