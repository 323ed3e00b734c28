/*
 * Feeds PCM audio from a WAV stream to a TrackOutput as timed samples made of whole blocks. The
 * constructor checks the block size and builds the output format once. onBufferUpdate publishes a
 * seek map and that format, and onPositionUpdate sets a new start time and clears the counters.
 * onSampleReady copies bytes into the track and emits metadata for complete blocks.
 */
package unnamed;

import java.math.RoundingMode;

public final class WavAudioSink implements PlaybackListener {
    public final ExtractorOutput output;
    public final TrackOutput trackOutput;
    public final KotlinNothingValueException audioFormat;
    public final int bufferSize;
    public final TrackFormat outputFormat;
    public int bytesBuffered;
    public long framesWritten;
    public long startTimeUs;

    public WavAudioSink(ExtractorOutput output, TrackOutput trackOutput, KotlinNothingValueException audioFormat, String mimeType, int bufferSize) throws NamedBase {
        this.output = output;
        this.trackOutput = trackOutput;
        this.audioFormat = audioFormat;
        int channelCount = audioFormat.channelCount;
        int sampleRate = audioFormat.sampleRate;
        // Bytes in one frame across all channels: 2 channels at 16 bits give 4, and blockSize must
        // equal it.
        int bytesPerSecond = (channelCount * audioFormat.bitsPerSample) / 8;
        if (audioFormat.blockSize != bytesPerSecond) {
            throw NamedBase.forMalformedData(null, "Expected block size: " + bytesPerSecond + "; got: " + audioFormat.blockSize);
        }
        int byteRate = sampleRate * bytesPerSecond;
        int bitrate = byteRate * 8;
        // About a tenth of a second of audio but never less than one frame. At 44100 Hz and 4
        // bytes per frame, byteRate is 176400 and bufferSize is 17640.
        this.bufferSize = Math.max(bytesPerSecond, byteRate / 10);
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = MimeTypeUtils.normalizeMimeType("audio/wav");
        builder.containerMimeType = MimeTypeUtils.normalizeMimeType(mimeType);
        builder.height = bitrate;
        builder.width = bitrate;
        builder.sampleRate = this.bufferSize;
        builder.tileCountHorizontal = channelCount;
        builder.tileCountVertical = sampleRate;
        builder.maxSubLayers = bufferSize;
        this.outputFormat = new TrackFormat(builder);
    }

    @Override
    public final void onPositionUpdate(long frameOffset) {
        // Later timestamps are measured from this value, and the counts of buffered bytes and
        // written frames restart at zero.
        this.startTimeUs = frameOffset;
        this.bytesBuffered = 0;
        this.framesWritten = 0L;
    }

    @Override
    public final boolean onSampleReady(PositionedInput buffer, long frameCount) {
        long remaining = frameCount;

        // Read data from PositionedInput into the internal buffer
        while (remaining > 0) {
            int available = bufferSize - bytesBuffered;
            if (available <= 0) break;

            // frameCount is spent as a byte count here. The loop stops when it reaches zero, when
            // the buffer reaches bufferSize, or when writeSampleData returns -1.
            int toRead = (int) Math.min(available, remaining);
            int read = trackOutput.writeSampleData(buffer, toRead, true);

            if (read == -1) {
                // No more data available
                remaining = 0;
            } else {
                bytesBuffered += read;
                remaining -= read;
            }
        }

        // Write buffered data to the track output, aligned to block size
        int blockSize = audioFormat.blockSize;
        int blocks = bytesBuffered / blockSize;

        if (blocks > 0) {
            // Start time plus written frames converted to microseconds and rounded down: 44100
            // frames at 44100 Hz add 1000000.
            long timeUs = startTimeUs + AtomTypeNames.scaleLargeValue(framesWritten, 1000000L, audioFormat.sampleRate, RoundingMode.DOWN);
            int size = blocks * blockSize;
            int remainingBytes = bytesBuffered - size;

            // Only whole blocks are emitted. The leftover bytes, fewer than one block, stay
            // pending and are counted in the next call.
            trackOutput.outputSampleMetadata(timeUs, 1, size, remainingBytes, null);

            framesWritten += blocks;
            bytesBuffered = remainingBytes;
        }

        // False means the buffer filled before all requested bytes were taken; end of input also
        // returns true.
        return remaining <= 0;
    }

    @Override
    public final void onBufferUpdate(long frameOffset, int frameCount) {
        ProcessorMarkerEvent format = new ProcessorMarkerEvent(audioFormat, 1, frameCount, frameOffset);

        output.seekMap(format);
        trackOutput.setFormat(outputFormat);
        trackOutput.setDurationUs(format.durationUs);
    }
}
