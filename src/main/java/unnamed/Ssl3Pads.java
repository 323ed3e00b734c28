package unnamed;

import java.util.Arrays;

/** The SSL 3.0 MAC pads: 48 bytes of 0x36 (inner) and of 0x5C (outer). */
public final class Ssl3Pads {
    private Ssl3Pads() {
    }

    public static final byte[] INNER = pad((byte) 0x36);
    public static final byte[] OUTER = pad((byte) 0x5C);

    private static byte[] pad(byte b) {
        byte[] pad = new byte[48];
        Arrays.fill(pad, b);
        return pad;
    }
}
