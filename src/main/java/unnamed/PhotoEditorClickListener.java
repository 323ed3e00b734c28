package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

/**
 * Chip and tile taps in the photo editor's tool panels. Kind 13 adds the typed tag, 14 applies a
 * template, 15 picks a crop aspect ratio, 16 passes a swatch's colour to the text colour callback,
 * 17 picks the adjustment the slider edits.
 */
public final class PhotoEditorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public PhotoEditorClickListener(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 13: {
                PhotoEditorActivity activity = (PhotoEditorActivity) owner;
                EditText input = (EditText) value;
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                // "@name" tags a member; anything else is a place.
                String handle = text.startsWith("@") ? text.substring(1) : null;
                TagPayload tag = new TagPayload(text, handle, 0.05f);
                EditorLayer layer = new EditorLayer(null, OverlayType.TAG, null, 0f, activity.editState.nextLayerIndex(), null, null, tag, 109);
                activity.editState.layers.add(layer);
                activity.overlays.setSelectedId(layer.layerId);
                input.setText("");
                activity.applyEditState();
                return;
            }
            case 14: {
                PhotoEditorActivity activity = (PhotoEditorActivity) owner;
                EditorTemplate template = (EditorTemplate) value;
                Adjustments a = template.adjust;
                activity.editState.filterId = template.filterId;
                activity.editState.filterIntensity = template.intensity;
                activity.editState.adjust = new Adjustments(a.brightness, a.exposure, a.contrast, a.saturation, a.vibrance,
                        a.temperature, a.tint, a.warmthHighlights, a.vignette, a.grain);
                activity.applyEditState();
                activity.selectTool(EditorTool.TEMPLATES);
                return;
            }
            case 15: {
                PhotoEditorActivity activity = (PhotoEditorActivity) owner;
                PhotoAspectRatio ratio = (PhotoAspectRatio) value;
                activity.editState.crop.aspectRatio = ratio;
                activity.crop.setAspectRatio(ratio.ratio);
                // The fitted rect goes into the state before the panel is rebuilt from it.
                activity.commitCropRect();
                activity.selectTool(EditorTool.CROP);
                return;
            }
            case 16:
                ((ResultCallback9) owner).invoke(value);
                return;
            default: {
                PhotoEditorActivity activity = (PhotoEditorActivity) owner;
                activity.selectedAdjustKey = ((AdjustmentSpec) value).key;
                activity.selectTool(EditorTool.ADJUST);
            }
        }
    }
}
