package unnamed;

/** One font file of a font provider's answer: its weight, whether it is italic, and its result code (0 = ok). */
public final class FontInfo {
    public final int weight;
    public final boolean italic;
    public final int resultCode;
    /** The font file (a content uri) and its index within a collection file; null and 0 when not known. */
    public final android.net.Uri uri;
    public final int ttcIndex;
    /** Font variation settings to apply (e.g. "'wght' 700"); null or empty for none. */
    public String variationSettings;

    public FontInfo(int weight, boolean italic, int resultCode) {
        this(null, 0, weight, italic, resultCode);
    }

    public FontInfo(android.net.Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
