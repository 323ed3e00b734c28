package unnamed;

public abstract class ByteCodec {
    // Writes the value into bArr[i, i2), least significant byte at the end.
    public static final void encodeLongLE(long j, byte[] bArr, int i, int i2) {
        bArr.getClass();
        int i3 = i2 - 1;
        if (i <= i3) {
            while (true) {
                bArr[i3] = (byte) (j % 256);
                j >>= 8;
                if (i3 != i) {
                    i3--;
                } else {
                    return;
                }
            }
        }
    }
}
