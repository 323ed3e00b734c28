/*
 * Decodes input buffers by handing their bytes to a PayloadParser and storing the resulting
 * DecodedFrames on an output buffer. The superclass is given two-slot input and output arrays. The
 * constructor checks that every input buffer is available and reserves 1024 bytes in each. decode
 * reports a DecodeException by returning it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PcmDecoder extends BufferDecoder implements Decoder2 {
    public final PayloadParser decoder;

    public PcmDecoder(PayloadParser payloadParser) {
        super(new InputBuffer[2], new DecodedOutput[2]);
        int inputCount = this.availableInputBufferCount;
        DecoderInputBuffer[] inputBuffers = this.availableInputBuffers;
        // The available count must equal the array length, meaning no input buffer has been handed
        // out yet.
        StateChecks.checkState(inputCount == inputBuffers.length);
        for (DecoderInputBuffer buffer : inputBuffers) {
            buffer.ensureCapacity(1024);
        }
        this.decoder = payloadParser;
    }

    /**
     * Seeking keeps no state here; the parser is reset only through decode's reset flag.
     */
    @Override
    public final void seek(long positionUs) {
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new InputBuffer(1);
    }

    @Override
    public final DecoderOutputBuffer createOutputBuffer() {
        return new DecodedOutput(this);
    }

    @Override
    public final DecoderError createUnexpectedDecodeException(Throwable th) {
        return new DecodeException("Unexpected decode error", th);
    }

    @Override
    public final DecoderError decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputSlot, boolean reset) {
        InputBuffer input = (InputBuffer) inputBuffer;
        DecodedOutput output = (DecodedOutput) outputSlot;
        try {
            if (false) {
                throw (DecodeException) null;
            }
            ByteBuffer data = input.data;
            data.getClass();
            byte[] bytes = data.array();
            int limit = data.limit();
            PayloadParser parser = this.decoder;
            if (reset) {
                // The reset flag clears the parser's state before these bytes are parsed.
                parser.reset();
            }
            // Parsing covers the backing array from 0 up to the buffer's limit, so the data must
            // be an array-backed ByteBuffer.
            DecodedFrames frames = parser.parse(bytes, 0, limit);
            long timeUs = input.timeUs;
            long subsampleOffsetUs = input.subsampleOffsetUs;
            output.timeUs = timeUs;
            output.frames = frames;
            // Long.MAX_VALUE marks an unset offset, which falls back to the sample time. For
            // example, timeUs 5000 with an unset offset gives 5000.
            output.subsampleOffsetUs = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
            output.skipped = false;
            // A null return means success.
            return null;
        } catch (DecodeException e) {
            return e;
        }
    }
}
