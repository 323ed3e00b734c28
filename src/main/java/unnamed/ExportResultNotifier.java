package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Tells, on the UI thread, whether the export was saved: kind 0 to the file the user picked, 1 a
 * video to the gallery, 2 a GIF to the gallery.
 */
public final class ExportResultNotifier implements Runnable {
    public final TimelineEditorActivity activity;
    public final boolean saved;
    public final int kind;

    public ExportResultNotifier(TimelineEditorActivity activity, boolean saved, int kind) {
        this.activity = activity;
        this.saved = saved;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            Toast.makeText(this.activity, this.saved ? "Saved." : "Couldn't save that file.", Toast.LENGTH_SHORT).show();
            return;
        }
        String what = this.kind == 2 ? "GIF" : "video";
        Toast.makeText(this.activity, this.saved ? "Your " + what + " is saved to the gallery" : "Couldn't save the " + what, this.saved ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
