/*
 * Maps times to byte offsets in a WAV data region cut into fixed-size blocks. The constructor
 * counts whole blocks and the duration, and getSeekPoints turns a time into a clamped block index,
 * returning that block's start and, when the time falls past it, the next block's start too.
 */
package unnamed;

import java.math.RoundingMode;

/** The seek map of a WAV file's data: a seek lands on the start of a block. */
public final class ProcessorMarkerEvent implements SeekMap2 {
    public final KotlinNothingValueException format;
    public final int framesPerBlock;
    public final long dataStartPosition;
    public final long blockCount;
    public final long durationUs;

    public ProcessorMarkerEvent(KotlinNothingValueException format, int framesPerBlock, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.framesPerBlock = framesPerBlock;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops a trailing partial block: 1000 data bytes with blockSize 256 give
        // 3 blocks.
        this.blockCount = (dataEndPosition - dataStartPosition) / format.blockSize;
        this.durationUs = blockTimeUs(blockCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public KeyPair getSeekPoints(long timeUs) {
        // Floors to a block: at 44100 Hz with 1000 frames per block, 50000 us gives 2205000000 /
        // 1000000000 = 2.
        long block = timeUs * format.sampleRate / (1000000L * framesPerBlock);
        block = Math.max(0, Math.min(block, blockCount - 1));
        TimePosition first = new TimePosition(blockTimeUs(block), dataStartPosition + block * format.blockSize);
        // An exact hit, or the last block, has no later point to offer, so both points are the
        // same.
        if (first.timeUs >= timeUs || block == blockCount - 1) {
            return new KeyPair(first, first);
        }
        long next = block + 1;
        return new KeyPair(first, new TimePosition(blockTimeUs(next), dataStartPosition + next * format.blockSize));
    }

    private long blockTimeUs(long block) {
        return AtomTypeNames.scaleLargeValue(block * framesPerBlock, 1000000L, format.sampleRate, RoundingMode.DOWN);
    }
}
