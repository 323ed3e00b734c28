package unnamed;

import java.util.Collections;
import java.util.List;

/** Where a clip lands on the canvas, matching how ClipRenderer draws it. */
public final class LayoutMath {
    public static final List EMPTY_LIST = Collections.emptyList();

    private LayoutMath() {
    }

    /**
     * The on-canvas size of a clip, as fractions of the canvas width and height: its cropped
     * source covers the canvas (turned by the source orientation) and is then scaled by the
     * clip's scale.
     */
    public static Pair2<Float, Float> fitCrop(OffsetSettings transform, int sourceWidth, int sourceHeight, int canvasWidth,
            int canvasHeight) {
        float cropW = Math.max(1f, transform.crop.width * sourceWidth);
        float cropH = Math.max(1f, transform.crop.height * sourceHeight);
        boolean turned = transform.orientation % 180 != 0;
        float base = Math.max(canvasWidth / (turned ? cropH : cropW), canvasHeight / (turned ? cropW : cropH));
        float w = cropW * base * transform.scale;
        float h = cropH * base * transform.scale;
        float shownW = turned ? h : w;
        float shownH = turned ? w : h;
        return new Pair2<>(shownW / Math.max(1, canvasWidth), shownH / Math.max(1, canvasHeight));
    }
}
