/*
 * Timestamp search for a FLAC stream. searchForTimestamp finds two successive frames from the
 * current position and compares their values with the target, deciding whether the target lies
 * between them, after the second or before the first. searchSyncPosition scans one byte at a time
 * for a big-endian two-byte match of syncCode that FrameReader.checkFrameHeader accepts. It leaves
 * the peek position on that frame and returns the value stored in pageState, or totalSamples when
 * the input's end is reached.
 */
package unnamed;

import androidx.media3.extractor.FlacStreamMetadata;

import java.nio.ByteOrder;

public final class SyncSeeker implements TimestampSearcher {
    public final int syncCode;
    public final FlacStreamMetadata trackState;
    public final TimestampHolder pageState;

    public SyncSeeker(FlacStreamMetadata state, int i) { this.trackState = state; this.syncCode = i; this.pageState = new TimestampHolder(); }

    public final long searchSyncPosition(PositionedInput extractorInput) {
        TimestampHolder holder;
        FlacStreamMetadata state;
        // Advance one byte at a time until a frame header carrying the sync code is found
        // or fewer than 6 bytes remain.
        while (true) {
            long peekPosition = extractorInput.getPeekPosition();
            long limit = extractorInput.getLength() - 6L;
            holder = pageState;
            state = trackState;
            if (peekPosition >= limit) {
                break;
            }
            long frameStart = extractorInput.getPeekPosition();
            // Room for the 2 sync bytes plus up to 15 more header bytes.
            ByteReader header = new ByteReader(17);
            byte[] data = header.data;
            // Bytes filled into the header first, then whether the header is valid.
            int offset = 0;
            extractorInput.peekFully(data, 0, 2);
            char syncBytes = header.peekChar(0, ByteOrder.BIG_ENDIAN);
            int code = syncCode;
            if (syncBytes == code) {
                byte[] buffer = header.data;
                int read;
                // Peeks until 15 bytes are read or input ends. The limit then covers only the
                // bytes actually filled.
                for (; offset < 15; offset += read) {
                    read = extractorInput.peek(buffer, 2 + offset, 15 - offset);
                    if (read == -1) {
                        break;
                    }
                }
                offset += 2;
                header.setLimit(offset);
                // Moves the peek position back to the candidate frame start, whether or not the
                // header is valid. From here offset is reused as the match flag.
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition((int) (frameStart - extractorInput.getPosition()));
                offset = FrameReader.checkFrameHeader(header, state, code, holder) ? 1 : 0;
            } else {
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition((int) (frameStart - extractorInput.getPosition()));
            }
            if (offset != 0) {
                break;
            }
            // On a miss the scan moves one byte forward.
            extractorInput.advancePeekPosition(1);
        }

        // At the end the peek position is moved to the input's end and totalSamples is returned
        // instead of a frame value.
        if (extractorInput.getPeekPosition() >= extractorInput.getLength() - 6L) {
            extractorInput.advancePeekPosition((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
            return state.totalSamples;
        }
        return holder.lastUpdateNanos;
    }

    @Override
    public final SearchResult searchForTimestamp(PositionedInput extractorInput, long targetTimeUs) {
        long position = extractorInput.getPosition();
        long timeUs = searchSyncPosition(extractorInput);
        long position2 = extractorInput.getPeekPosition();
        // Skips past the first frame's start, by at least 6 bytes or the minimum frame size,
        // before searching for the next frame.
        extractorInput.advancePeekPosition(Math.max(6, trackState.minFrameSize));
        long timeUs2 = searchSyncPosition(extractorInput);
        long position3 = extractorInput.getPeekPosition();

        // Target in the first frame's range: the result points at the first frame's position.
        if (timeUs <= targetTimeUs && timeUs2 > targetTimeUs) {
            return new SearchResult(0, -9223372036854775807L, position2);
        }

        // Target at or after the second frame: the result carries the second frame's value and
        // position.
        if (timeUs2 <= targetTimeUs) {
            return new SearchResult(-2, timeUs2, position3);
        }

        // Target before the first frame: the result carries the first value and the position the
        // search began from.
        return new SearchResult(-1, timeUs, position);
    }
}
