package unnamed;

/**
 * What a quality selector does when none of its qualities is supported: take the closest
 * quality to {@link #quality}, higher first or lower first (rule 1: higher, else lower).
 */
public final class FallbackStrategy {
    public final SizeSpec quality;
    public final int rule;

    public FallbackStrategy(SizeSpec quality, int rule) {
        this.quality = quality;
        this.rule = rule;
    }

    @Override
    public String toString() {
        return "FallbackStrategy{quality=" + this.quality + ", rule=" + this.rule + "}";
    }
}
