/*
 * Handles a tap in the photo editor by doing one of three edits, picked by kind, with the string
 * tag as the emoji or filter key. Every branch changes the activity's editState and then refreshes
 * the editor, either through applyEditState or through selectTool.
 */
package unnamed;

import android.view.View;
import com.google.android.material.slider.Slider;

import com.dranotix.dranotix.editor.OverlayCanvasView;
import com.dranotix.dranotix.editor.PhotoEditorActivity;

/**
 * Click action listener.
 */
public final class ClickActionListener3 implements View.OnClickListener {
    public final int kind;

    public final PhotoEditorActivity activity;
    public final String tag;
    /**
     * This constructor always sets kind 0, the sticker branch.
     */
    public ClickActionListener3(PhotoEditorActivity photoEditorActivity, String key) {
        this.kind = 0;
        this.activity = photoEditorActivity;
        this.tag = key;
    }

    @Override
    public final void onClick(View v) {
        int type = this.kind;
        switch (type) {
            case 0: {
                PhotoEditorActivity act = activity;
                String emoji = tag;
                int i = PhotoEditorActivity.DEFAULT_VALUE;
                StickerData data = new StickerData(0f, 14, emoji, null);
                // Kind 0 adds a sticker layer holding the emoji under a freshly taken layer index.
                // It selects that layer on the overlay canvas, then reapplies the edit state.
                int layerId = act.editState.nextLayerIndex();
                EditorLayer layer = new EditorLayer(null, OverlayType.STICKER, null, 0f, layerId, null, data, null, 173);
                act.editState.layers.add(layer);
                OverlayCanvasView canvas = act.overlays;
                // If the overlay canvas was never initialized, this throws before anything is
                // selected, although the layer has already been added to editState.
                if (canvas == null) {
                    Intrinsics.throwUninitialized("overlays");
                    throw null;
                }
                canvas.setSelectedId(layer.layerId);
                act.applyEditState();
                return;
            }
            case 1: {
                PhotoEditorActivity ctx = activity;
                String filterKey = tag;
                // Kind 1 records the key as the selected retouch filter. It moves the slider to
                // the value stored for that key, then switches to the retouch tool.
                ctx.selectedFilterKey = filterKey;
                Slider slider = ctx.filterSlider;
                if (slider == null) {
                    Intrinsics.throwUninitialized("filterSlider");
                    throw null;
                }
                slider.setValue(ctx.editState.retouch.getValue(filterKey));
                ctx.selectTool(EditorTool.RETOUCH);
                return;
            }
            default: {
                String filterKey = tag;
                PhotoEditorActivity ctx = activity;
                // Switching from "none" to a real filter resets intensity to 1, while switching
                // between two filters keeps the current intensity.
                if (Intrinsics.areEqual(ctx.editState.filterId, "none") && !filterKey.equals("none")) {
                    ctx.editState.filterIntensity = 1f;
                }
                ctx.editState.filterId = filterKey;
                ctx.applyEditState();
                ctx.selectTool(EditorTool.FILTERS);
                return;
            }
        }
    }

    /**
     * The kind picks the branch: 0 is sticker, 1 is retouch, and any other value sets the filter.
     */
    public ClickActionListener3(PhotoEditorActivity photoEditorActivity, String key, int kind) {
        this.kind = kind;
        this.activity = photoEditorActivity;
        this.tag = key;
    }
}
