/*
 * On a long press on a draft, shows a themed dialog titled with the draft's name that offers four
 * actions. The index of the chosen action goes to DialogClickListener2, together with the
 * activity, the draft and the cloud flag.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.NleDraftsActivity;

public final class DraftLongClickListener implements View.OnLongClickListener {
    public final NleDraftsActivity activity;
    public final MediaInfo draft;
    public final boolean isCloudDraft;

    public DraftLongClickListener(NleDraftsActivity activity, MediaInfo draft, boolean isCloudDraft) {
        this.activity = activity;
        this.draft = draft;
        this.isCloudDraft = isCloudDraft;
    }

    @Override
    public final boolean onLongClick(View v) {
        NleDraftsActivity host = activity;
        MediaInfo target = draft;
        // This order fixes the index each choice passes to the dialog listener, so the listener
        // must read indices in this same order.
        String[] options = new String[]{"Rename", "Duplicate", "Save to cloud", "Delete"};
        new AlertDialog.Builder(
                new ContextThemeWrapper(host, R.style.DranoTixDialogTheme))
                .setTitle(target.name)
                .setItems(options, new DialogClickListener2(host, target, isCloudDraft, 0))
                .show();
        // Returning true consumes the long press.
        return true;
    }
}
