package unnamed;

/** Sizing of decoded images. */
public final class SizeMath {
    private SizeMath() {
    }

    /**
     * The factor that takes a src-sized image to the dst size: the larger of the two side ratios
     * when filling (the image covers dst), the smaller when fitting (it lies within dst).
     */
    public static double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ImageFitMode scale) {
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        return scale == ImageFitMode.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }
}
