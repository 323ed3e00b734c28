package unnamed;

/**
 * Crop and scale sums for placing a source on the canvas.
 */
public final class CropMath {
    private CropMath() {
    }

    /**
     * The largest centred part of a sourceWidth x sourceHeight source with the given width/height
     * ratio, in fractions of the source: a 1920x1080 source at 1.0 keeps the middle 0.5625 of its
     * width and all its height.
     */
    public static CropRect centerCrop(int sourceWidth, int sourceHeight, float aspect) {
        if (sourceWidth <= 0 || sourceHeight <= 0 || aspect <= 0.0f) {
            return new CropRect();
        }
        float sourceAspect = sourceWidth / (float) sourceHeight;
        float width = 1.0f;
        float height = 1.0f;
        if (sourceAspect > aspect) {
            width = aspect / sourceAspect;
        } else {
            height = sourceAspect / aspect;
        }
        return new CropRect((1.0f - width) / 2.0f, (1.0f - height) / 2.0f, width, height);
    }

    /**
     * The scale (1 fits the canvas) at which the cropped source covers the whole canvas: a 16:9
     * picture on a 9:16 canvas needs about 3.16.
     */
    public static float fillScale(OffsetSettings transform, int sourceWidth, int sourceHeight, int canvasWidth, int canvasHeight) {
        CropRect crop = transform.crop != null ? transform.crop : new CropRect();
        float shownWidth = sourceWidth * crop.width;
        float shownHeight = sourceHeight * crop.height;
        if (shownWidth <= 0.0f || shownHeight <= 0.0f || canvasWidth <= 0 || canvasHeight <= 0) {
            return 1.0f;
        }
        float sourceAspect = shownWidth / shownHeight;
        float canvasAspect = canvasWidth / (float) canvasHeight;
        return Math.max(sourceAspect / canvasAspect, canvasAspect / sourceAspect);
    }
}
