/*
 * Lets media3's TsExtractor parse MPEG-TS through the app's own extractor interface. The
 * constructor builds that TsExtractor from the app's caption formats, payload reader flags and
 * first sample time. sniff and read wrap the app's PositionedInput in an InputBridge, and init
 * wraps the app's ExtractorOutput in an OutputBridge. That bridge wraps each track in a
 * TrackBridge and turns seek maps into SeekMap2 views. Bytes go from the input into TsExtractor,
 * then out through TrackBridge to the app's TrackOutput as app formats, sample bytes and metadata.
 * init must run before read, because TsExtractor gets its output only there.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.TsExtractor;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The MPEG-TS extractor: hands the work on to media3's {@link TsExtractor}, reading from the app's
 * {@link PositionedInput} and writing to the app's {@link ExtractorOutput} and {@link TrackOutput}.
 * mode is the TsExtractor mode (1: a single program map table), flags its extractor flags (1: emit
 * subtitles raw, so the parser factory is not consulted); timestamps gives the first sample
 * time and readers the payload reader flags and the caption formats to expect.
 */
public final class FrameExtractor implements Extractor {
    public final TsExtractor extractor;
    private PositionedInput lastInput;
    private ExtractorInput lastBridge;

    /**
     * Each listed caption format is rebuilt as a media3 Format from only its id, MIME type,
     * language and accessibility channel. The cast fails if an entry is not a TrackFormat. The
     * timestamp adjuster starts from timestamps.firstSampleTimestampUs.
     */
    public FrameExtractor(int mode, int flags, SubtitleParser.Factory parserFactory, StreamTimestampAdjuster timestamps, Bucket readers) {
        List<Format> captionFormats = new ArrayList<>();
        for (Object o : readers.closedCaptionFormats) {
            TrackFormat f = (TrackFormat) o;
            captionFormats.add(new Format.Builder().setId(f.id).setSampleMimeType(f.sampleMimeType)
                    .setLanguage(f.language).setAccessibilityChannel(f.accessibilityChannel).build());
        }
        this.extractor = new TsExtractor(mode, flags, parserFactory, new TimestampAdjuster(timestamps.firstSampleTimestampUs),
                new DefaultTsPayloadReaderFactory(readers.flags, captionFormats), TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES);
    }

    @Override
    public boolean sniff(PositionedInput input) throws IOException {
        return extractor.sniff(bridge(input));
    }

    @Override
    public void init(ExtractorOutput output) {
        extractor.init(new OutputBridge(output));
    }

    /** Reads on: 0 to go on, -1 at the end, 1 to go on from the position left in seekPosition. */
    @Override
    public int read(PositionedInput input, TimestampHolder seekPosition) throws IOException {
        // A fresh holder is made on each call, and TsExtractor fills it only when it asks for a
        // seek.
        PositionHolder position = new PositionHolder();
        // On RESULT_SEEK the byte offset TsExtractor wants is copied into
        // seekPosition.lastUpdateNanos, and the caller must move the input there before reading
        // again. Other results leave seekPosition untouched.
        int result = extractor.read(bridge(input), position);
        if (result == androidx.media3.extractor.Extractor.RESULT_SEEK) {
            seekPosition.lastUpdateNanos = position.position;
        }
        return result;
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        extractor.release();
    }

    private ExtractorInput bridge(PositionedInput input) {
        // Inputs are compared by identity, so repeated calls on one input reuse one wrapper. The
        // bridge holds no state of its own, so swapping it loses nothing.
        if (input != lastInput) {
            lastInput = input;
            lastBridge = new InputBridge(input);
        }
        return lastBridge;
    }

    /** media3's view of a {@link PositionedInput}: each call goes to the same-named one. */
    static final class InputBridge implements ExtractorInput {
        final PositionedInput in;

        InputBridge(PositionedInput in) { this.in = in; }

        @Override public int read(byte[] b, int off, int len) { return in.read(b, off, len); }
        @Override public boolean readFully(byte[] b, int off, int len, boolean allowEnd) { return in.readFullyAllowEof(b, off, len, allowEnd); }
        @Override public void readFully(byte[] b, int off, int len) { in.readFully(b, off, len); }
        @Override public int skip(int len) { return in.skip(len); }
        @Override public boolean skipFully(int len, boolean allowEnd) { return in.skipAllowEof(len, allowEnd); }
        @Override public void skipFully(int len) { in.skipFully(len); }
        @Override public int peek(byte[] b, int off, int len) { return in.peek(b, off, len); }
        @Override public boolean peekFully(byte[] b, int off, int len, boolean allowEnd) { return in.peekFullyAllowEof(b, off, len, allowEnd); }
        @Override public void peekFully(byte[] b, int off, int len) { in.peekFully(b, off, len); }
        @Override public void advancePeekPosition(int len) { in.advancePeekPosition(len); }
        @Override public void resetPeekPosition() { in.resetPeekPosition(); }
        @Override public long getPeekPosition() { return in.getPeekPosition(); }
        @Override public long getPosition() { return in.getPosition(); }
        @Override public long getLength() { return in.getLength(); }

        /** PositionedInput has no end-tolerant advance: the bytes are peeked into a scratch array instead. */
        @Override
        public boolean advancePeekPosition(int len, boolean allowEnd) {
            // Without allowEnd, the plain advance is used and any end-of-input error comes from
            // it.
            if (!allowEnd) {
                in.advancePeekPosition(len);
                return true;
            }
            // Peeking len bytes moves the peek position the same way and returns false when the
            // input ends first. The throwaway array is allocated anew on every call.
            return in.peekFullyAllowEof(new byte[len], 0, len, true);
        }

        /** The app's inputs can't be re-opened at a position, so the error is passed on. */
        @Override
        public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
            // Rethrowing makes the extractor's read fail with the original error rather than
            // resume at position.
            throw e;
        }
    }

    /** media3's view of an app {@link ExtractorOutput}. */
    static final class OutputBridge implements androidx.media3.extractor.ExtractorOutput {
        final ExtractorOutput out;

        OutputBridge(ExtractorOutput out) { this.out = out; }

        @Override
        public androidx.media3.extractor.TrackOutput track(int id, int type) {
            return new TrackBridge(out.track(id, type));
        }

        @Override
        public void endTracks() {
            out.endTracks();
        }

        @Override
        public void seekMap(SeekMap map) {
            // The map is wrapped, not copied, so each query reaches the media3 map at the time it
            // is asked.
            out.seekMap(new SeekMap2() {
                @Override public boolean isSeekable() { return map.isSeekable(); }
                @Override public long getDurationUs() { return map.getDurationUs(); }
                @Override public KeyPair getSeekPoints(long timeUs) {
                    SeekMap.SeekPoints p = map.getSeekPoints(timeUs);
                    // Both points are converted. When media3 has a single point, first and second
                    // are the same, so the two TimePositions are equal.
                    return new KeyPair(point(p.first), point(p.second));
                }
            });
        }

        static TimePosition point(SeekPoint p) {
            return new TimePosition(p.timeUs, p.position);
        }
    }

    /**
     * media3's view of an app {@link TrackOutput}: formats become {@link TrackFormat}s, sample bytes
     * go to sampleData as a {@link ByteReader}.
     */
    static final class TrackBridge implements androidx.media3.extractor.TrackOutput {
        final TrackOutput out;
        private byte[] scratch = new byte[4096];

        TrackBridge(TrackOutput out) { this.out = out; }

        @Override
        public void format(Format f) {
            // Only the fields set below are carried into the TrackFormat, and
            // pixelWidthHeightRatio becomes pixelAspectRatio.
            FormatBuilder b = new FormatBuilder();
            b.id = f.id;
            b.label = f.label;
            b.language = f.language;
            b.selectionFlags = f.selectionFlags;
            b.roleFlags = f.roleFlags;
            b.bitrate = f.bitrate;
            b.peakBitrate = f.peakBitrate;
            b.codecs = f.codecs;
            b.containerMimeType = f.containerMimeType;
            b.sampleMimeType = f.sampleMimeType;
            b.maxInputSize = f.maxInputSize;
            b.initializationData = f.initializationData;
            b.subsampleOffsetUs = f.subsampleOffsetUs;
            b.width = f.width;
            b.height = f.height;
            b.frameRate = f.frameRate;
            b.pixelAspectRatio = f.pixelWidthHeightRatio;
            b.channelCount = f.channelCount;
            b.sampleRate = f.sampleRate;
            b.pcmEncoding = f.pcmEncoding;
            b.encoderDelay = f.encoderDelay;
            b.encoderPadding = f.encoderPadding;
            b.accessibilityChannel = f.accessibilityChannel;
            out.setFormat(new TrackFormat(b));
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) throws IOException {
            // The scratch array only grows. For example, length 6000 over the 4096-byte scratch
            // replaces it with a 6000-byte array that later calls reuse. Because it is reused, the
            // bytes handed to out hold only during this call.
            if (scratch.length < length) {
                scratch = new byte[length];
            }
            // read may return fewer than length bytes, for example 1880 of 6000. Returning n lets
            // media3 call again for the rest.
            int n = input.read(scratch, 0, length);
            if (n == -1) {
                // -1 is media3's end-of-input result. When the end was not allowed, it becomes an
                // EOFException instead.
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            out.sampleData(n, new ByteReader(n, scratch));
            return n;
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int part) {
            // The reader shares the array's backing data, up to its limit and starting at its
            // current position, so no bytes are copied.
            ByteReader bytes = new ByteReader(data.limit(), data.getData());
            bytes.setPosition(data.getPosition());
            out.sampleData(length, bytes);
            // data is advanced by length whatever out read from the wrapper, because media3's
            // TrackOutput contract has those bytes consumed from data.
            data.skipBytes(length);
        }

        /** TS samples carry no encryption data, so none is passed on. */
        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            // No crypto data is passed on, whatever media3 supplied in cryptoData.
            out.outputSampleMetadata(timeUs, flags, size, offset, null);
        }
    }
}
