package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.MusicPickerActivity;

/** UI-thread step after a picked audio file was copied in; a null track means the import failed. */
public final class ImportedTrackUpdate implements Runnable {
    public final MusicPickerActivity activity;
    public final AudioItem track;
    public final int kind;

    public ImportedTrackUpdate(MusicPickerActivity activity, AudioItem track, int kind) {
        this.activity = activity;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MusicPickerActivity activity = this.activity;
        if (this.track == null) {
            Toast.makeText(activity, "Couldn't import that file \u2014 try another.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The Local tab holds imports, so it is shown with the new track first.
        activity.selectedTab = 1;
        activity.renderContent();
        Toast.makeText(activity, "Imported to Local", Toast.LENGTH_SHORT).show();
    }
}
