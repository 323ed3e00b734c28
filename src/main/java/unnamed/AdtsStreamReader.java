package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ts.AdtsReader;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads an ADTS (AAC) stream into an audio track, and with exposeId3 its ID3 tags into a metadata
 * track: media3's AdtsReader fed with the app's byte readers and writing to the app's extractor
 * output. The track ids come from the app's id generator; each track's format gets the container
 * MIME type given here.
 */
public final class AdtsStreamReader implements PlaybackSink {
    public final AdtsReader reader;
    public final String containerMimeType;
    /** The payload handed to the reader: a view of the caller's bytes, no copy. */
    private final ParsableByteArray payload = new ParsableByteArray();

    public AdtsStreamReader(int roleFlags, String language, String containerMimeType, boolean exposeId3) {
        this.reader = new AdtsReader(exposeId3, language, roleFlags, containerMimeType);
        this.containerMimeType = containerMimeType;
    }

    /** Makes the tracks, each with the next id of trackIds. */
    @Override
    public void onPrepare(ExtractorOutput output, TrackIdAllocator trackIds) {
        reader.createTracks(new OutputAdapter(output, trackIds, containerMimeType), new TsPayloadReader.TrackIdGenerator(0, 1));
    }

    /** A packet starts; its samples begin at timeUs (flags as in a PES header, 4: data aligned). */
    @Override
    public void onSeek(long timeUs, int flags) {
        reader.packetStarted(timeUs, flags);
    }

    /** Reads the bytes left in data (its position moves to the end). */
    @Override
    public void onPayload(ByteReader data) throws NamedBase {
        payload.reset(data.data, data.limit);
        payload.setPosition(data.position);
        try {
            reader.consume(payload);
        } catch (androidx.media3.common.ParserException e) {
            throw NamedBase.forMalformedData(e, e.getMessage());
        } finally {
            data.setPosition(payload.getPosition());
        }
    }

    /** The packet ended (at the end of the input when isEndOfInput). */
    @Override
    public void setPaused(boolean isEndOfInput) {
        reader.packetFinished(isEndOfInput);
    }

    /** Forgets the frame being read, as after a seek. */
    @Override
    public void onEnd() {
        reader.seek();
    }

    /** The app's extractor output, as media3's reader asks for tracks. */
    static final class OutputAdapter implements androidx.media3.extractor.ExtractorOutput {
        final ExtractorOutput output;
        final TrackIdAllocator trackIds;
        final String containerMimeType;

        OutputAdapter(ExtractorOutput output, TrackIdAllocator trackIds, String containerMimeType) {
            this.output = output;
            this.trackIds = trackIds;
            this.containerMimeType = containerMimeType;
        }

        /** The reader's own id is replaced with the next id of trackIds. */
        @Override
        public androidx.media3.extractor.TrackOutput track(int id, int type) {
            trackIds.generateNewId();
            return new TrackAdapter(output.track(trackIds.trackId, type), trackIds.formatId, containerMimeType);
        }

        @Override
        public void endTracks() {
            output.endTracks();
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            output.seekMap(new SeekMap2() {
                @Override
                public boolean isSeekable() {
                    return seekMap.isSeekable();
                }

                @Override
                public long getDurationUs() {
                    return seekMap.getDurationUs();
                }

                @Override
                public KeyPair getSeekPoints(long timeUs) {
                    SeekMap.SeekPoints points = seekMap.getSeekPoints(timeUs);
                    return new KeyPair(new TimePosition(points.first.timeUs, points.first.position),
                            new TimePosition(points.second.timeUs, points.second.position));
                }
            });
        }
    }

    /** One track of the app's output, as media3's reader writes to it. */
    static final class TrackAdapter implements androidx.media3.extractor.TrackOutput {
        final TrackOutput track;
        final String formatId;
        final String containerMimeType;

        TrackAdapter(TrackOutput track, String formatId, String containerMimeType) {
            this.track = track;
            this.formatId = formatId;
            this.containerMimeType = containerMimeType;
        }

        /** The reader's format as the app's, with this track's format id. */
        @Override
        public void format(Format format) {
            FormatBuilder builder = new FormatBuilder();
            builder.id = formatId;
            builder.label = format.label;
            builder.language = format.language;
            builder.selectionFlags = format.selectionFlags;
            builder.roleFlags = format.roleFlags;
            builder.codecs = format.codecs;
            builder.containerMimeType = format.containerMimeType != null ? format.containerMimeType : containerMimeType;
            builder.sampleMimeType = format.sampleMimeType;
            builder.maxInputSize = format.maxInputSize;
            builder.initializationData = format.initializationData;
            builder.channelCount = format.channelCount;
            builder.sampleRate = format.sampleRate;
            track.setFormat(builder.build());
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
            byte[] bytes = new byte[length];
            int read = input.read(bytes, 0, length);
            if (read == C.RESULT_END_OF_INPUT) {
                if (allowEndOfInput) {
                    return C.RESULT_END_OF_INPUT;
                }
                throw new EOFException();
            }
            track.sampleData(read, new ByteReader(read, bytes));
            return read;
        }

        /** Hands the next length bytes of data to the track and moves data past them. */
        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            ByteReader view = new ByteReader(data.limit(), data.getData());
            view.setPosition(data.getPosition());
            track.sampleData(length, view);
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            ByteSegment crypto = cryptoData == null ? null
                    : new ByteSegment(cryptoData.cryptoMode, cryptoData.encryptedBlocks, cryptoData.clearBlocks, cryptoData.encryptionKey);
            track.outputSampleMetadata(timeUs, flags, size, offset, crypto);
        }
    }
}
