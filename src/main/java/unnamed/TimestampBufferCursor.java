/*
 * Skips over PCM frames in a byte buffer by timestamp, keeping the last timestamp reached in
 * lastFrameUs.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TimestampBufferCursor {
    public final FrameOutput output;
    public final PcmFormat layout;
    public long lastFrameUs;
    public final FrameClock clock;

    public TimestampBufferCursor(FrameOutput input, PcmFormat inputBuffer, FrameClock stream, long position) {
        this.output = input;
        this.layout = inputBuffer;
        this.lastFrameUs = position;
        this.clock = stream;
    }
	
    /**
     * Moves the buffer position bytesPerFrame bytes for each unit of timestamp gap, then records
     * the new timestamp. Going from 100 to 103 with 4 bytes per frame moves the position 12 bytes.
     * Earlier timestamps fail the require check.
     */
    public final void seekTo(long timestampUsCurrent, ByteBuffer targetBuffer) {
        Checks.require(timestampUsCurrent >= this.lastFrameUs);
	int timestampUsDelta = (int) (timestampUsCurrent - this.lastFrameUs);
        
        int startPosition = targetBuffer.position();
        int endPosition = startPosition + this.layout.bytesPerFrame * timestampUsDelta;
        targetBuffer.position(endPosition);
        
        this.lastFrameUs = timestampUsCurrent;
    }
}
