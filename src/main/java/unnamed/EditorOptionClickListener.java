/*
 * Click listener for the video editor's option buttons. The order of the constructor arguments
 * picks the mode, and the string value is either a filter name or a sticker. Each click changes
 * the activity's state and then asks it to redraw.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.OverlayCanvasView;
import com.dranotix.dranotix.editor.VideoEditorActivity;

// Mode 0 selects a filter, mode 1 adds a sticker overlay.
public final class EditorOptionClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor: (activity, value) gives mode 0 and (value, activity) gives mode 1.
     */
    public final int mode;
    public final VideoEditorActivity activity;
    public final String value;

    public EditorOptionClickListener(VideoEditorActivity videoEditorActivity, String str) {
        this.mode = 0;
        this.activity = videoEditorActivity;
        this.value = str;
    }

    @Override
    public final void onClick(View view) {
        VideoEditorActivity videoEditorActivity = this.activity;
        String str = this.value;
        switch (this.mode) {
            case 0:
                // Moving from "none" to a real filter starts at full intensity 1.0. Moving from
                // one filter to another keeps the current intensity, so 0.4 stays 0.4.
                if (Intrinsics.areEqual(videoEditorActivity.filterName, "none") && !str.equals("none")) {
                    videoEditorActivity.filterIntensity = 1.0f;
                }
                videoEditorActivity.filterName = str;
                // Effects are applied before the filter tool is shown again, so the tool reflects
                // the new filter.
                videoEditorActivity.applyEffects();
                videoEditorActivity.showFiltersTool();
                return;
            default: {
                int i = VideoEditorActivity.ZERO_VALUE;
                // The sticker goes on top of the other overlays. The new layer is added, selected
                // by its id and redrawn.
                StickerData stickerData = new StickerData(0.0f, 14, str, null);
                int position = videoEditorActivity.nextOverlayZIndex();
                EditorLayer overlayLayer = new EditorLayer(null, OverlayType.STICKER, null, 0.0f, position, null, stickerData, null, 173);
                videoEditorActivity.overlays.add(overlayLayer);
                OverlayCanvasView overlayCanvasView = videoEditorActivity.overlayCanvas;
                // The canvas is only set once the editor view exists; a click before that throws
                // an uninitialised-property error.
                if (overlayCanvasView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("overlays");
                    throw null;
                }
                // The new layer is selected by its id before invalidate, so the redraw shows it as
                // selected.
                overlayCanvasView.setSelectedId(overlayLayer.layerId);
                View canvasView = videoEditorActivity.overlayCanvas;
                if (canvasView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("overlays");
                    throw null;
                }
                canvasView.invalidate();
                return;
            }
        }
    }

    public EditorOptionClickListener(String str, VideoEditorActivity videoEditorActivity) {
        this.mode = 1;
        this.value = str;
        this.activity = videoEditorActivity;
    }
}
