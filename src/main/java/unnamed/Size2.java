/*
 * Holds an immutable width and height as Dimension values, compared and hashed by both parts;
 * UNSPECIFIED pairs two Unspecified values.
 */
package unnamed;

public final class Size2 {
    public static final Size2 UNSPECIFIED = new Size2(Unspecified.INSTANCE, Unspecified.INSTANCE);
    public final Dimension height;
    public final Dimension width;

    public Size2(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    /** A pair of whole numbers (pixels, or a DVB subtitle service's composition and ancillary page ids). */
    public Size2(int width, int height) {
        this(new PixelDimension(width), new PixelDimension(height));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof Size2) {
            Size2 metrics = (Size2) other;
            // Each part is compared with its own equals; null or any non-Size2 falls through to
            // false.
            if (this.width.equals(metrics.width) && this.height.equals(metrics.height)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Example: part hashes 2 and 3 give 2 * 31 + 3 = 65, while 3 and 2 give 95, so swapped
        // sizes usually differ.
        return (this.width.hashCode() * 31) + this.height.hashCode();
    }

    @Override
    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }

}
