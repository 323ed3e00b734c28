/*
 * Narrows a byte range toward the position whose timestamp matches a target time, using a
 * TimestampSearcher to read timestamps at probe positions. startSearch must run first to create
 * searchState. findSeekPosition then loops, probing and shrinking the floor and ceiling bounds
 * held in that state until the range is within searchThreshold or the searcher reports a hit. When
 * a probe is out of skipping reach, the wanted position is stored in the TimestampHolder and 1 is
 * returned so the caller can seek and call again. A return of 0 means the input is already where
 * it must be.
 */
package unnamed;

public final class BinarySearchSeeker {

    public final int searchThreshold;
    public final SeekMap seekMap;
    public final TimestampSearcher reader;
    /**
     * Null when no search is active; findSeekPosition clears it whenever a search ends, so a later
     * call needs a fresh startSearch.
     */
    public SearchState searchState;

    public BinarySearchSeeker(TimeConverter source, TimestampSearcher handler, long durationUs, long floorPosition, long ceilingPosition, long floorTimeUs, long ceilingTimeUs, int minimumSearchRange) {
        this.reader = handler;
        this.searchThreshold = minimumSearchRange;
        this.seekMap = new SeekMap(source, durationUs, floorPosition, ceilingPosition, floorTimeUs, ceilingTimeUs);
    }

    public int findSeekPosition(PositionedInput dataReader, TimestampHolder positionHolder) {
        while (true) {
            SearchState state = this.searchState;
            // Throws NullPointerException when no search is active.
            state.getClass();
            long head = state.floorPosition;
            long tail = state.ceilingPosition;
            long probe = state.nextSearchPosition;
            // Ends the search once the bounds are close enough and seeks to the floor; for example
            // floor 1000, ceiling 1500 and threshold 512 give 500 <= 512, so the target is 1000.
            if (tail - head <= (long) this.searchThreshold) {
                this.searchState = null;
                this.reader.onSeekFinished();
                return setSeekPosition(dataReader, head, positionHolder);
            }
            long displacement = probe - dataReader.getPosition();
            // Probes behind the reader or more than 262144 bytes (256 KiB) ahead are reached by a
            // seek rather than by skipping forward.
            if (displacement < 0 || displacement > 262144) {
                return setSeekPosition(dataReader, probe, positionHolder);
            }
            // The cast is exact because displacement lies between 0 and 262144 here.
            dataReader.skipFully((int) displacement);
            dataReader.resetPeekPosition();
            SearchResult seekResult = this.reader.searchForTimestamp(dataReader, state.targetTime);
            int resultCode = seekResult.type;
            long payload = seekResult.timestamp;
            long cursorPosition = seekResult.position;
            // Code -3 ends the search and points the input back at the probe position.
            if (resultCode == -3) {
                this.searchState = null;
                this.reader.onSeekFinished();
                return setSeekPosition(dataReader, probe, positionHolder);
            } else if (resultCode == -2) {
                state.floorTime = seekResult.timestamp;
                state.floorPosition = seekResult.position;
                state.nextSearchPosition = SearchState.calculateNextSearchPosition(state.targetTime, state.floorTime, state.ceilingTime, state.floorPosition, state.ceilingPosition, state.bytesPerStep);
            } else if (resultCode == -1) {
                state.ceilingTime = seekResult.timestamp;
                state.ceilingPosition = seekResult.position;
                state.nextSearchPosition = SearchState.calculateNextSearchPosition(state.targetTime, state.floorTime, state.ceilingTime, state.floorPosition, state.ceilingPosition, state.bytesPerStep);
            } else if (resultCode == 0) {
                // Skip forward to the result so no seek is needed.
                long alignGap = cursorPosition - dataReader.getPosition();
                // The reader is only skipped forward when the result lies within the same 256 KiB
                // window ahead.
                if (alignGap >= 0 && alignGap <= 262144) {
                    dataReader.skipFully((int) alignGap);
                }
                this.searchState = null;
                this.reader.onSeekFinished();
                return setSeekPosition(dataReader, cursorPosition, positionHolder);
            } else {
                // Invalid case
                DispatchingAdapter.throwIllegalStateMessage("Invalid case");
                return 0;
            }
        }
    }

    /**
     * Only a different time, or no active search, replaces the state, so calling again with the
     * same time keeps the already narrowed bounds.
     */
    public void startSearch(long timeUs) {
        if (this.searchState == null || this.searchState.seekTimeUs != timeUs) {

            this.searchState = new SearchState(timeUs,
                    this.seekMap.source.convert(timeUs),
                    seekMap.endUs,
                    seekMap.stepUs,
                    seekMap.offsetUs,
                    seekMap.durationUs);

        }
    }

    /**
     * Returns 0 when the input is already at newPosition, otherwise records the position in
     * positionHolder.lastUpdateNanos and returns 1; e.g. position 500 with newPosition 800 stores
     * 800 and yields 1.
     */
    public static int setSeekPosition(PositionedInput dataReader, long newPosition, TimestampHolder positionHolder) {
        if (newPosition == dataReader.getPosition()) {
            return 0;
        }
        positionHolder.lastUpdateNanos = newPosition;
        return 1;
    }

    /**
     * Reads four bytes from offset as a big-endian signed int; masking with 0xFF stops sign
     * extension, so bytes 01 02 03 04 give 16909060 and a leading 0x80 byte gives a negative
     * result. offset + 3 must lie inside data.
     */
    public static int readBigEndianInt(int offset, byte[] data) {
        return ((data[offset] & 0xFF) << 24)
                | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8)
                | (data[offset + 3] & 0xFF);
    }
}
