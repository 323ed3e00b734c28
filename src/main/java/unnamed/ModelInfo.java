package unnamed;

import android.util.Range;

/** What a video encoder supports: frame sizes and their alignment, and the bitrate range. */
public interface ModelInfo {
    boolean isSizeSupported(int width, int height);

    Range getSupportedWidths();

    Range getSupportedHeights();

    int getWidthAlignment();

    int getHeightAlignment();

    Range getBitrateRange();

    /** Heights supported at the given width. */
    Range getHeightRangeFor(int width);

    /** Widths supported at the given height. */
    Range getWidthRangeFor(int height);

    /** Whether width and height may be swapped (a portrait size checked as landscape). */
    boolean isSupported();

    /** Whether width x height is supported as it is or, where swapping is allowed, as height x width. */
    default boolean isSizeSupportedInverted(int width, int height) {
        return isSizeSupported(width, height) || (isSupported() && isSizeSupported(height, width));
    }
}
