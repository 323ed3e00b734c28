/*
 * Handles clicks for the account deletion screen, with the action code fixed when the listener is
 * built. Codes 0 and 1 simply close the activity. Any other code opens a confirmation dialog, and
 * its positive button passes control to a ConfirmClickListener with code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.profile.DeleteAccountActivity;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final int action;
    public final DeleteAccountActivity activity;

    public DeleteAccountClickListener(DeleteAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DeleteAccountActivity activity = this.activity;
        switch (action) {
            case 0: {
                int mode = DeleteAccountActivity.screenMode;
                activity.finish();
                return;
            }
            case 1: {
                int mode = DeleteAccountActivity.screenMode;
                activity.finish();
                return;
            }
            default:
                // The dialog opens only when no deletion is already running and the activity
                // allows deletion. This stops repeated taps from stacking dialogs during a delete.
                if (!activity.deleting && activity.canDelete()) {
                    // The negative button has no listener, so choosing to keep the account just
                    // closes the dialog.
                    new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.DranoTixDialogTheme)).setTitle("Delete your account?").setMessage("This can't be undone. Your posts, photos, comments and messages will be permanently deleted.").setPositiveButton("Delete permanently", new ConfirmClickListener(activity, 1)).setNegativeButton("Keep my account", null).show();
                    return;
                }
                return;
        }
    }
}
