package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/** Tells, on the UI thread, whether the export was saved to the gallery: kind 1 a video, 2 a GIF. */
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
        String what = this.kind == 2 ? "GIF" : "video";
        Toast.makeText(this.activity, this.saved ? "Your " + what + " is saved to the gallery" : "Couldn't save the " + what, this.saved ? 0 : 1).show();
    }
}
