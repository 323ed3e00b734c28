package unnamed;

/** Fixed tables of the AAC format. */
public final class Tables {
    /** The sampling frequencies an ADTS header indexes, in index order. */
    public static final int[] SAMPLE_RATES = {
        96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    };

    private Tables() {
    }
}
