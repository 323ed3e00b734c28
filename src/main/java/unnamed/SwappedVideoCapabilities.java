/*
 * Presents a ModelInfo with width and height exchanged: each width query is answered by the
 * delegate's matching height query and the reverse, and size checks get their two arguments
 * swapped. The bitrate range and isSupported pass through unchanged.
 */
package unnamed;

import android.util.Range;

public final class SwappedVideoCapabilities implements ModelInfo {
    public final ModelInfo delegate;

    public SwappedVideoCapabilities(ModelInfo modelInfo) {
        this.delegate = modelInfo;
        // Construction fails unless the delegate allows swapping width and height.
        if (!modelInfo.isSupported()) {
            // Logger2.fail receives the message; if that call returns, throw null then raises
            // NullPointerException.
            Logger2.fail("Failed requirement.");
            throw null;
        }
    }

    @Override // unnamed.ModelInfo
    public Range getSupportedHeights() {
        return this.delegate.getSupportedWidths();
    }

    @Override // unnamed.ModelInfo
    public Range getHeightRangeFor(int widthPx) {
        return this.delegate.getWidthRangeFor(widthPx);
    }

    @Override // unnamed.ModelInfo
    public int getHeightAlignment() {
        return this.delegate.getWidthAlignment();
    }

    @Override // unnamed.ModelInfo
    public Range getBitrateRange() {
        return this.delegate.getBitrateRange();
    }

    @Override // unnamed.ModelInfo
    public Range getWidthRangeFor(int heightPx) {
        return this.delegate.getHeightRangeFor(heightPx);
    }

    @Override // unnamed.ModelInfo
    public int getWidthAlignment() {
        return this.delegate.getHeightAlignment();
    }

    @Override // unnamed.ModelInfo
    public Range getSupportedWidths() {
        return this.delegate.getSupportedHeights();
    }

    @Override // unnamed.ModelInfo
    public boolean isSizeSupported(int widthPx, int heightPx) {
        // isSizeSupported(1920, 1080) here asks the delegate isSizeSupported(1080, 1920).
        return this.delegate.isSizeSupported(heightPx, widthPx);
    }

    @Override // unnamed.ModelInfo
    public boolean isSizeSupportedInverted(int heightChar, int widthChar) {
        return this.delegate.isSizeSupportedInverted(widthChar, heightChar);
    }

    @Override // unnamed.ModelInfo
    public boolean isSupported() {
        return this.delegate.isSupported();
    }
}
