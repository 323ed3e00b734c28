package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Runs on the UI thread once an overlay's image is in the local cache (kind 3 a sticker, 2 a GIF):
 * redraws the editor's preview so the overlay shows with its image.
 */
public final class OverlayTask implements Runnable {
    public final TimelineEditorActivity activity;
    public final int kind;

    public OverlayTask(TimelineEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        TimelinePreviewView preview = activity.preview;
        // The preview may not be built yet (or any more); then there is nothing to redraw.
        if (preview != null && !activity.isDestroyed()) {
            preview.invalidatePreview();
        }
    }
}
