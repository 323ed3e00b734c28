/*
 * Wraps a positive pixel count as a value: two instances are equal when their counts match, and
 * the count itself serves as the hash and the printed form.
 */
package unnamed;

/**
 * A side of a requested image size in pixels.
 */
public final class PixelDimension extends Dimension {
    public final int px;

    public PixelDimension(int px) {
        // Zero and negative sizes are refused here, so every instance holds px of at least 1.
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
        this.px = px;
    }

    @Override
    public boolean equals(Object other) {
        // Only another PixelDimension with the same px is equal.
        return other instanceof PixelDimension && ((PixelDimension) other).px == this.px;
    }

    @Override
    public int hashCode() {
        return this.px;
    }

    @Override
    public String toString() {
        return String.valueOf(this.px);
    }
}
