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
}
