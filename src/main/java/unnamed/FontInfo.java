package unnamed;

/** One font file of a font provider's answer: its weight, whether it is italic, and its result code (0 = ok). */
public final class FontInfo {
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontInfo(int weight, boolean italic, int resultCode) {
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
