package unnamed;

/** Scale factors between a source size and a destination size. */
public final class ScaleMath {
    private ScaleMath() {
    }

    /**
     * The factor that fits (FIT: the smaller ratio) or fills (FILL: the larger ratio) the source
     * into the destination.
     */
    public static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ImageFitMode scale) {
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        return scale == ImageFitMode.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }
}
