package unnamed;

import android.graphics.ColorMatrix;

/** Makes the video colour stage of a named filter. */
public final class FilterFactory {
    private FilterFactory() {
    }

    /** The stage for a filter id at an intensity; null for "none", an unknown id or intensity 0. */
    public static FilterEffect create(String filterName, float intensity) {
        FilterPreset preset = FilterRegistry.findFilter(filterName);
        if (preset == null || intensity <= 0.0f) {
            return null;
        }
        return new FilterEffect((ColorMatrix) preset.matrix.getValue(), intensity);
    }
}
