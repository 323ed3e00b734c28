package unnamed;

/** Reads a renderer's support flags for a media format. */
public final class FormatSupport {
    /** The format is fully supported. */
    public static final int HANDLED = 4;
    /** The format is supported but beyond the device's stated capabilities. */
    public static final int EXCEEDS_CAPABILITIES = 3;

    private FormatSupport() {
    }

    /**
     * Whether the support flags (low three bits) say the format can be played; one that exceeds
     * the capabilities counts only when allowExceeds is set.
     */
    public static boolean isAdaptiveSupported(int supportFlags, boolean allowExceeds) {
        int support = supportFlags & 7;
        return support == HANDLED || (allowExceeds && support == EXCEEDS_CAPABILITIES);
    }
}
