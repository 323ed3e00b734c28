/*
 * Pairs a region of a ByteBuffer, given by offset and length, with a timestamp. createSession
 * passes the buffer, offset and length unchanged to the creator's zzf and returns its result,
 * while getTimestamp returns the stored value.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhl;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhv;

import java.nio.ByteBuffer;

public final class ByteBufferVector implements TimestampSource {
    public final ByteBuffer buffer;
    public final long timestampUs;
    public final int offset;
    public final int length;

    public ByteBufferVector(long timestampUs, ByteBuffer buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
        this.timestampUs = timestampUs;
    }

    @Override // unnamed.TimestampSource
    public final zzhv createSession(zzhl creator) {
        // The buffer is not sliced here; zzf receives the offset and length and must respect them
        // itself.
        return creator.zzf(this.buffer, this.offset, this.length);
    }

    @Override // unnamed.TimestampSource
    public final long getTimestamp() {
        return this.timestampUs;
    }
}
