package unnamed;

import android.util.Range;
import android.util.Size;

import java.util.HashSet;
import java.util.Set;

/**
 * Video encoder info whose codec reports its sizes wrongly: the sizes added to extraSizes are
 * supported too, and the width and height ranges widen to take them in.
 */
public final class SizeOverrideEncoderInfo implements ModelInfo {
    public final ModelInfo delegate;
    public final Set<Size> extraSizes = new HashSet<>();

    public SizeOverrideEncoderInfo(ModelInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isSizeSupported(int width, int height) {
        return this.extraSizes.contains(new Size(width, height)) || this.delegate.isSizeSupported(width, height);
    }

    @Override
    public Range getSupportedWidths() {
        Range<Integer> range = this.delegate.getSupportedWidths();
        for (Size size : this.extraSizes) {
            range = range.extend(size.getWidth());
        }
        return range;
    }

    @Override
    public Range getSupportedHeights() {
        Range<Integer> range = this.delegate.getSupportedHeights();
        for (Size size : this.extraSizes) {
            range = range.extend(size.getHeight());
        }
        return range;
    }

    @Override
    public int getWidthAlignment() {
        return this.delegate.getWidthAlignment();
    }

    @Override
    public int getHeightAlignment() {
        return this.delegate.getHeightAlignment();
    }

    @Override
    public Range getBitrateRange() {
        return this.delegate.getBitrateRange();
    }

    /** The heights for that width, widened by the extra sizes of the same width. */
    @Override
    public Range getHeightRangeFor(int width) {
        Range<Integer> range = null;
        for (Size size : this.extraSizes) {
            if (size.getWidth() == width) {
                range = range == null ? new Range<>(size.getHeight(), size.getHeight()) : range.extend(size.getHeight());
            }
        }
        if (range == null) {
            return this.delegate.getHeightRangeFor(width);
        }
        try {
            return range.extend(this.delegate.getHeightRangeFor(width));
        } catch (IllegalArgumentException unsupportedWidth) {
            return range;
        }
    }

    /** The widths for that height, widened by the extra sizes of the same height. */
    @Override
    public Range getWidthRangeFor(int height) {
        Range<Integer> range = null;
        for (Size size : this.extraSizes) {
            if (size.getHeight() == height) {
                range = range == null ? new Range<>(size.getWidth(), size.getWidth()) : range.extend(size.getWidth());
            }
        }
        if (range == null) {
            return this.delegate.getWidthRangeFor(height);
        }
        try {
            return range.extend(this.delegate.getWidthRangeFor(height));
        } catch (IllegalArgumentException unsupportedHeight) {
            return range;
        }
    }

    @Override
    public boolean isSupported() {
        return this.delegate.isSupported();
    }
}
