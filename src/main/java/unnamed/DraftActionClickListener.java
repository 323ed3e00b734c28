/*
 * Handles a tap on a draft with one of three responses, picked by the action code fixed at
 * construction: handing the draft to the editor, confirming its deletion, or starting a cloud
 * save. Each path only reads the activity and draft it holds, and passes further work to the
 * activity, a dialog listener or a background thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class DraftActionClickListener implements View.OnClickListener {
    // 0 opens the draft, 1 asks to delete it, anything else saves it to the cloud
    public final int action;
    public final NleDraftsActivity activity;
    public final MediaInfo draft;

    public DraftActionClickListener(NleDraftsActivity draftsActivity, MediaInfo draft, int n) {
        this.action = n;
        this.activity = draftsActivity;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                String draftId = draft.id;
                int i = NleDraftsActivity.DEFAULT_FLAG;
                // With no user id, the editor is launched as a separate standalone screen.
                // Otherwise the draft id goes back to the caller as an OK result (-1), and this
                // screen closes.
                if ((String) activity.userId.getValue() == null) {
                    Intent intent = new Intent(activity, TimelineEditorActivity.class).putExtra("draft_id", draftId);
                    activity.startActivity(intent.putExtra("standalone", true));
                } else {
                    activity.setResult(-1, new Intent().putExtra("nle_draft_id", draftId));
                    activity.finish();
                }
                break;
            }
            case 1: {
                NleDraftsActivity draftsActivity = activity;
                MediaInfo draft = this.draft;
                int i = NleDraftsActivity.DEFAULT_FLAG;
                // Keep has no listener, so it only dismisses the dialog; Delete passes the same
                // activity and draft to DeleteDraftListener.
                new AlertDialog.Builder(new ContextThemeWrapper(draftsActivity, R.style.DranoTixDialogTheme)).setTitle("Delete this draft?").setMessage("\"" + draft.name + "\" will be removed from this phone.").setNegativeButton("Keep", null).setPositiveButton("Delete", new DeleteDraftListener(draftsActivity, draft, 0)).show();
                break;
            }
            default: {
                int i = NleDraftsActivity.DEFAULT_FLAG;
                NleDraftsActivity draftsActivity = activity;
                // The progress dialog and its message view are handed to a new thread, so the save
                // does not run on the UI thread.
                Pair2 progress = draftsActivity.showProgress("Saving to cloud");
                AlertDialog dialog = (AlertDialog) progress.first;
                TextView messageView = (TextView) progress.second;
                new Thread(new TaskRunnable(draftsActivity, draft, messageView, dialog, 19)).start();
                break;
            }
        }
    }
}
