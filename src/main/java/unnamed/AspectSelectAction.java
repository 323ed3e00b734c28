package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

/**
 * An aspect chip of the crop panel: the picked index selects a width-over-height ratio (null means
 * the full picture) and the clip's crop becomes the largest centred part of its source with that
 * ratio, as shown (a source turned by 90 or 270 degrees shows its height as width).
 */
public final class AspectSelectAction implements ResultCallback9 {
    public final TimelineEditorActivity activity;
    public final Clip clip;
    /** Source width and height in pixels. */
    public final Pair2 sourceSize;
    public final List ratios;

    public AspectSelectAction(TimelineEditorActivity activity, Clip clip, Pair2 sourceSize, List ratios) {
        this.activity = activity;
        this.clip = clip;
        this.sourceSize = sourceSize;
        this.ratios = ratios;
    }

    @Override
    public final Object invoke(Object index) {
        Float ratio = (Float) ratios.get((Integer) index);
        activity.applyClipEffect(clip, "Crop", (Runnable) () -> centreCrop(clip.transform,
                ((Number) sourceSize.first).floatValue(), ((Number) sourceSize.second).floatValue(), ratio));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Sets the crop to the largest centred part of a width x height source with the given ratio as
     * shown (null: the whole source).
     */
    public static void centreCrop(OffsetSettings transform, float sourceWidth, float sourceHeight, Float ratio) {
        if (ratio == null) {
            transform.crop = new CropRect();
            return;
        }
        boolean turned = transform.orientation % 180 != 0;
        float width = Math.max(1f, sourceWidth);
        float height = Math.max(1f, sourceHeight);
        float shownAspect = turned ? height / width : width / height;
        // Fractions along the shown axes: the wider side is cut down to the ratio.
        float shownW = 1f;
        float shownH = 1f;
        if (shownAspect > ratio) {
            shownW = ratio / shownAspect;
        } else {
            shownH = shownAspect / ratio;
        }
        float cropW = turned ? shownH : shownW;
        float cropH = turned ? shownW : shownH;
        transform.crop = new CropRect((1f - cropW) / 2f, (1f - cropH) / 2f, cropW, cropH);
    }
}
