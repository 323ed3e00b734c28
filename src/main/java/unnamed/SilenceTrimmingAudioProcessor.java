/*
 * Drops a set number of PCM frames from the start and the end of a stream. Start bytes are skipped
 * as input arrives. For the end, a reserve of trimFramesAtEnd frames' worth of bytes is held in
 * maybeSilenceBuffer and released only as newer bytes push it out. trimmedFrameCount tallies the
 * dropped frames.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SilenceTrimmingAudioProcessor extends BaseAudioProcessor {
    public boolean enabled;
    public byte[] maybeSilenceBuffer;
    public int maybeSilenceBufferSize;
    public int remainingFramesToTrimFromStart;
    public int trimFramesAtEnd;
    public int trimFramesAtStart;
    public long trimmedFrameCount;

    @Override // unnamed.BaseAudioProcessor
    public final AudioFormat2 configureInput(AudioFormat2 audioFormat2) throws AudioFormatException {
        if (!AtomTypeNames.isLinearPcm(audioFormat2.encoding)) {
            throw new AudioFormatException(audioFormat2);
        }
        // enabled tells the next handleFlush to size the buffers for this format.
        this.enabled = true;
        if (this.trimFramesAtStart == 0 && this.trimFramesAtEnd == 0) {
            return AudioFormat2.NOT_SET;
        }
        return audioFormat2;
    }

    @Override // unnamed.BaseAudioProcessor
    public final boolean hasEnded() {
        return super.hasEnded() && this.maybeSilenceBufferSize == 0;
    }

    @Override // unnamed.BaseAudioProcessor
    public final ByteBuffer readOutput() {
        if (super.hasEnded()) {
            int i = this.maybeSilenceBufferSize;
            if (i > 0) {
                ByteBuffer m = allocateOutput(i);
                m.put(this.maybeSilenceBuffer, 0, this.maybeSilenceBufferSize);
                m.flip();
                this.maybeSilenceBufferSize = 0;
            }
        }
        return super.readOutput();
    }

    @Override // unnamed.BaseAudioProcessor
    public final void processInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int i = limit - position;
        if (i != 0) {
            // remainingFramesToTrimFromStart holds bytes, not frames (handleFlush sets it to
            // frames times bytesPerFrame). For example, with 4 bytes per frame, 1000 bytes left to
            // trim and 600 bytes available, all 600 are skipped and 150 is added to
            // trimmedFrameCount.
            int min = Math.min(i, this.remainingFramesToTrimFromStart);
            this.trimmedFrameCount += min / activeInputFormat.bytesPerFrame;
            this.remainingFramesToTrimFromStart -= min;
            byteBuffer.position(position + min);
            int i2 = this.remainingFramesToTrimFromStart;
            if (i2 <= 0) {
                int i3 = i - min;
                // length is how many bytes can go out now: held bytes plus new bytes minus the
                // reserve. Held bytes go out first (j), then new bytes (j2). The remaining held
                // bytes shift to the front and the leftover new bytes are appended. E.g. reserve
                // 8, held 8, 6 new: length 6, j=6, j2=0, 2 held bytes move up and the 6 new bytes
                // follow.
                int length = (this.maybeSilenceBufferSize + i3) - this.maybeSilenceBuffer.length;
                ByteBuffer m = allocateOutput(length);
                int j = AtomTypeNames.constrainValue(length, 0, this.maybeSilenceBufferSize);
                m.put(this.maybeSilenceBuffer, 0, j);
                int j2 = AtomTypeNames.constrainValue(length - j, 0, i3);
                byteBuffer.limit(byteBuffer.position() + j2);
                m.put(byteBuffer);
                byteBuffer.limit(limit);
                int i4 = i3 - j2;
                int i5 = this.maybeSilenceBufferSize - j;
                this.maybeSilenceBufferSize = i5;
                byte[] bArr = this.maybeSilenceBuffer;
                System.arraycopy(bArr, j, bArr, 0, i5);
                byteBuffer.get(this.maybeSilenceBuffer, this.maybeSilenceBufferSize, i4);
                this.maybeSilenceBufferSize += i4;
                m.flip();
            }
        }
    }

    @Override // unnamed.BaseAudioProcessor
    public final long durationAfterProcessing(long durationUs) {
        // Duration shrinks by both trim counts converted at the input sample rate, and never goes
        // below zero.
        return Math.max(0L, durationUs - AtomTypeNames.sampleCountToDurationUs(this.trimFramesAtEnd + this.trimFramesAtStart, activeInputFormat.sampleRate));
    }

    @Override // unnamed.BaseAudioProcessor
    public final void handleFlush() {
        if (this.enabled) {
            this.enabled = false;
            // Buffers are sized from the frame counts only on the first flush after
            // configureInput; later flushes only empty the held bytes.
            this.maybeSilenceBuffer = new byte[this.trimFramesAtEnd * activeInputFormat.bytesPerFrame];
            this.remainingFramesToTrimFromStart = this.trimFramesAtStart * activeInputFormat.bytesPerFrame;
        }
        this.maybeSilenceBufferSize = 0;
    }

    @Override // unnamed.BaseAudioProcessor
    public final void handleEndOfInput() {
        if (this.enabled) {
            int i = this.maybeSilenceBufferSize;
            if (i > 0) {
                // While enabled is set, bytes still held at end of input are counted as trimmed
                // frames and dropped.
                this.trimmedFrameCount += i / activeInputFormat.bytesPerFrame;
            }
            this.maybeSilenceBufferSize = 0;
        }
    }

    @Override // unnamed.BaseAudioProcessor
    public final void handleReset() {
        this.maybeSilenceBuffer = AtomTypeNames.EMPTY_BYTE_ARRAY;
    }
}
