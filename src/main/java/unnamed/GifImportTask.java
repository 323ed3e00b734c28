package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Runs after a GIF has been decoded: adds it as a clip whose length is a whole
 * multiple of the frame delay, at least 3 s and at most 60 s (3 s when there is
 * no delay), refreshes the preview and timeline, and confirms with a toast.
 */
public final class GifImportTask implements Runnable {
    public final boolean decodeOk;
    public final TimelineEditorActivity activity;
    public final int frameDelayMs;
    public final String gifPath;


    public GifImportTask(boolean decodeOk, TimelineEditorActivity activity, int frameDelayMs, String gifPath) {
        this.decodeOk = decodeOk;
        this.activity = activity;
        this.frameDelayMs = frameDelayMs;
        this.gifPath = gifPath;
    }

    @Override
    public final void run() {
        int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        boolean ok = decodeOk;
        TimelineEditorActivity activity = this.activity;
        if (!ok) {
            Toast.makeText(activity, "Couldn't read that GIF", Toast.LENGTH_LONG).show();
            return;
        }
        int frameDelay = frameDelayMs;
        double delaySeconds = 3.0;
        // Round the 3 s minimum up to whole frames. A 70 ms delay gives ceil(3 / 0.07) = 43
        // frames, which is 3.01 s. A 5000 ms delay stays at one frame, 5 s.
        if (frameDelay > 0) {
            double frameSeconds = (double) frameDelay / 1000.0;
            double stepsNeeded = Math.max(1.0, Math.ceil(3.0 / frameSeconds));
            delaySeconds = stepsNeeded * frameSeconds;
        }
        // The length is passed in microseconds and capped at 60 s, so 3.01 s becomes 3,010,000.
        // The cap can break the whole-frame multiple.
        activity.addStickerClip(
                new StickerData(0.6f, 8, "\ud83c\udf9e", gifPath),
                (long) (Math.min(60.0, delaySeconds) * 1e6),
                "GIF");
        TimelinePreviewView preview = activity.preview;
        // Preview and timeline must already be set up; a missing one throws instead of refreshing.
        if (preview == null) {
            Intrinsics.throwUninitialized("preview");
            throw null;
        }
        preview.invalidatePreview();
        View timeline = activity.timeline;
        if (timeline == null) {
            Intrinsics.throwUninitialized("timeline");
            throw null;
        }
        timeline.invalidate();
        // The effects panel is optional and is refreshed only when present.
        TimelineRefresher refresher = activity.effectsPanel;
        if (refresher != null) refresher.refresh();
        String message = frameDelay > 0
                ? "GIF added — drag its end to loop it longer"
                : "Added (this GIF has a single frame)";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
