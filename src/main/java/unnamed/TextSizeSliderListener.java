package unnamed;

import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.google.android.material.slider.Slider;

/**
 * The text panel's size slider (kind 0): sets the text layer's size, as a fraction of the image
 * width, and redraws the canvas.
 */
public final class TextSizeSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final PhotoEditorActivity activity;
    public final String layerId;

    public TextSizeSliderListener(int kind, PhotoEditorActivity activity, String layerId) {
        this.kind = kind;
        this.activity = activity;
        this.layerId = layerId;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        EditorLayer layer = activity.findLayerById(layerId);
        if (layer == null || layer.text == null) {
            return;
        }
        layer.text.sizeFraction = value;
        activity.overlays.invalidate();
    }
}
