// Stands in for Play services' ML Kit MediaPipe packet creator (not served here): makes packets
// from buffers.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.nio.ByteBuffer;

public class zzhl {
    /** A packet holding a copy of length bytes of buffer, from offset. */
    public zzhv zzf(ByteBuffer buffer, int offset, int length) {
        byte[] data = new byte[length];
        ByteBuffer view = buffer.duplicate();
        view.position(offset);
        view.get(data, 0, length);
        return new zzhv(data);
    }
}
