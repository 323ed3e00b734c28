package unnamed;

/**
 * Arithmetic on 16-bit PCM samples.
 */
public final class PcmMath {
    private PcmMath() {
    }

    /** The value rounded and clipped to the 16-bit range. */
    public static short clamp16(float value) {
        return (short) Math.max(-32768, Math.min(32767, Math.round(value)));
    }
}
