/*
 * Reacts only to changes the user makes on the slider. It finds the overlay layer whose id equals
 * layerId and gives its text the slider value; with no matching layer, or a layer without text,
 * nothing changes.
 */
package unnamed;

import com.dranotix.dranotix.editor.VideoEditorActivity;
import com.google.android.material.slider.Slider;

/** The video editor text panel's size slider: sets the text layer's size fraction and redraws. */
public final class VideoTextSizeListener implements Slider.OnChangeListener {
    public final VideoEditorActivity activity;
    public final String layerId;

    public VideoTextSizeListener(VideoEditorActivity activity, String layerId) {
        this.activity = activity;
        this.layerId = layerId;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Values set on the slider from code arrive with fromUser false and are ignored, so
        // setting the slider programmatically never writes back into a layer.
        if (!fromUser) {
            return;
        }
        for (Object candidate : activity.overlays) {
            EditorLayer layer = (EditorLayer) candidate;
            // The scan stops at the first layer with this id that has text.
            if (Intrinsics.areEqual(layer.layerId, layerId) && layer.text != null) {
                layer.text.sizeFraction = value;
                if (activity.overlayCanvas != null) {
                    activity.overlayCanvas.invalidate();
                }
                return;
            }
        }
    }
}
