package unnamed;

import java.util.List;

/** Placing a clip on the editor canvas: the position presets and the scale that fits it whole. */
public final class CropUtils {
    /** Position presets: centre, then the four corners (top left, top right, bottom left, bottom right). */
    public static final List positions = ListUtils.listOf(new String[]{"c", "tl", "tr", "bl", "br"});

    private CropUtils() {
    }

    /**
     * The clip scale at which its whole cropped source fits inside the canvas (letterboxed), where
     * scale 1 covers the canvas as {@link LayoutMath#fitCrop} lays it out. A source with the
     * canvas's shape gives 1.
     */
    public static float computeFillScale(OffsetSettings transform, int sourceWidth, int sourceHeight, int canvasWidth, int canvasHeight) {
        float cropW = Math.max(1f, transform.crop.width * sourceWidth);
        float cropH = Math.max(1f, transform.crop.height * sourceHeight);
        boolean turned = transform.orientation % 180 != 0;
        float sx = canvasWidth / (turned ? cropH : cropW);
        float sy = canvasHeight / (turned ? cropW : cropH);
        return Math.min(sx, sy) / Math.max(sx, sy);
    }
}
