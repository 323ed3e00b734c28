/*
 * Reads a HEIC file as a run of top-level boxes, skipping each one until it reaches the box
 * holding an embedded video, then hands reading to a SampleExtractor working on an input wrapped
 * with that video's start. read loops over state: 0 parses a box header and, for the video box,
 * publishes an image track with motion photo metadata; 1 skips a box body; 2 sniffs and sets up
 * the inner extractor; 3 forwards reads; 4 is finished. When the input ends or the video is
 * rejected, the tracks end with an unseekable map.
 */
package unnamed;

import java.util.Objects;

public final class HeicExtractor implements Extractor {
    public BufferedDataSource offsetInput;
    public PositionedInput lastInput;
    public long boxSize;
    public int headerBytesRead;
    public int boxType;
    public ExtractorOutput output;
    public SampleExtractor sampleExtractor;
    public final ByteReader scratch = new ByteReader(16);
    public int state = 0;
    /**
     * This is the file position just past the video box header, or -1 until that box is found.
     */
    public long videoStartPosition = -1;

    @Override
    public final boolean sniff(PositionedInput defaultExtractorInput) {
        return Mp4Probe.hasMoovAtom((BufferedExtractorInput) defaultExtractorInput, true);
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public final void seek(long j, long j2) {
        // A seek to 0 restarts box parsing from scratch and drops the inner extractor, so it is
        // rebuilt and sniffed again in state 2.
        if (j == 0) {
            this.state = 0;
            this.headerBytesRead = 0;
            this.videoStartPosition = -1;
            if (this.sampleExtractor != null) {
                this.sampleExtractor = null;
            }
            return;
        }
        if (this.state == 3) {
            this.sampleExtractor.seek(j, j2);
        }
    }

    @Override
    public final void release() {
        if (this.sampleExtractor != null) {
            this.sampleExtractor = null;
        }
    }

    @Override
    public final int read(PositionedInput fileDataSource, TimestampHolder positionHolder) throws NamedBase {
        int readResult;
        while (true) {
            switch (this.state) {
                case 0:
                    if (this.headerBytesRead == 0) {
                        if (!fileDataSource.readFullyAllowEof(this.scratch.data, 0, 8, true)) {
                            this.output.endTracks();
                            this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                            this.state = 4;
                            return -1;
                        }
                        this.headerBytesRead = 8;
                        this.scratch.setPosition(0);
                        // The first 4 bytes are an unsigned 32-bit size that covers the whole box,
                        // header included, and the next 4 bytes are the type.
                        this.boxSize = this.scratch.readUnsignedInt();
                        this.boxType = this.scratch.readInt();
                    }
                    // A size of 1 means the real size is a 64-bit value in the next 8 bytes. After
                    // the two reads above, scratch sits at position 8, so readLong takes bytes 8
                    // to 15, and the header grows to 16 bytes.
                    if (this.boxSize == 1) {
                        fileDataSource.readFully(this.scratch.data, 8, 8);
                        this.headerBytesRead += 8;
                        this.boxSize = this.scratch.readLong();
                    }
                    // Box type 'mpvd' holds the embedded motion photo video.
                    if (this.boxType == 1836086884) {
                        PositionedInput defaultExtractorInput2 = fileDataSource;
                        long position = defaultExtractorInput2.getPosition();
                        this.videoStartPosition = position;
                        // The video length is the box size minus its header. A 100000-byte box
                        // with an 8-byte header gives 99992, and the box itself starts 8 bytes
                        // before position.
                        long j = this.boxSize - ((long) this.headerBytesRead);
                        MotionPhotoMetadata motionPhotoMetadata = new MotionPhotoMetadata(0, position - ((long) this.headerBytesRead), -9223372036854775807L, position, j);
                        TrackOutput trackOutput = this.output.track(1024, 4);
                        FormatBuilder builder = new FormatBuilder();
                        builder.sampleMimeType = MimeTypeUtils.getMimeType("image/heic");
                        builder.metadata = new DecodeResult(new DataHandler[]{motionPhotoMetadata});
                        Registry.applyFormat(builder, trackOutput);
                        this.state = 2;
                    } else {
                        this.state = 1;
                    }
                    continue;
                case 1:
                    // The rest of the box is skipped in 4096-byte chunks: a 10000-byte box with an
                    // 8-byte header skips 4096, 4096 and then 1800. A size no larger than the
                    // header skips nothing.
                    long remaining = this.boxSize - ((long) this.headerBytesRead);
                    byte[] skipBuffer = new byte[4096];
                    while (remaining > 0) {
                        int chunk = (int) Math.min(remaining, (long) skipBuffer.length);
                        fileDataSource.readFully(skipBuffer, 0, chunk);
                        remaining -= chunk;
                    }
                    this.headerBytesRead = 0;
                    this.state = 0;
                    continue;
                case 2:
                    if (this.sampleExtractor == null) {
                        this.sampleExtractor = new SampleExtractor(SampleFormats.DEFAULT, 8);
                    }
                    PositionedInput defaultExtractorInput3 = fileDataSource;
                    BufferedDataSource bufferedDataSource = new BufferedDataSource(defaultExtractorInput3, this.videoStartPosition);
                    this.offsetInput = bufferedDataSource;
                    if (this.sampleExtractor.sniff(bufferedDataSource)) {
                        this.sampleExtractor.init(new OffsetExtractorOutput(this.videoStartPosition, Objects.requireNonNull(this.output)));
                        this.state = 3;
                    } else {
                        this.output.endTracks();
                        this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                        this.state = 4;
                    }
                    continue;
                case 3:
                    // The wrapper is rebuilt when none exists or when read gets a different input
                    // object than last time, so the inner extractor never reads through a wrapper
                    // around an old input.
                    if (this.offsetInput == null || fileDataSource != this.lastInput) {
                        this.lastInput = fileDataSource;
                        this.offsetInput = new BufferedDataSource(fileDataSource, this.videoStartPosition);
                    }
                    SampleExtractor extractor = this.sampleExtractor;
                    readResult = extractor.read(this.offsetInput, positionHolder);
                    // Only for result 1 is the position in positionHolder shifted by
                    // videoStartPosition, moving it from the wrapped input's coordinates to the
                    // outer input's.
                    if (readResult == 1) {
                        positionHolder.lastUpdateNanos += this.videoStartPosition;
                    }
                    return readResult;
                case 4:
                    return -1;
                default:
                    StateChecks.throwIllegalState();
                    return 0;
            }
        }
    }
}
