// Stands in for Play services' ML Kit MediaPipe packet (not served here): one packet of bytes.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class zzhv {
    public final byte[] data;

    public zzhv(byte[] data) {
        this.data = data;
    }
}
