/*
 * Click listener whose mode picks the action on NleDraftsActivity: 0 sets result code 0 and
 * finishes the activity, and any other mode opens the premium dialog with the activity's
 * cloudState.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.NleDraftsActivity;

public final class NleDraftsClickListener implements View.OnClickListener {

    public final int mode;
    public final NleDraftsActivity activity;

    public NleDraftsClickListener(NleDraftsActivity nleDraftsActivity, int mode) {
        this.mode = mode;
        this.activity = nleDraftsActivity;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        NleDraftsActivity nleDraftsActivity = this.activity;
        switch (mode) {
            case 0:
                int defaultFlag = NleDraftsActivity.DEFAULT_FLAG;
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the drafts screen
                // as cancelled.
                nleDraftsActivity.setResult(0);
                nleDraftsActivity.finish();
                return;
            default:
                PremiumDialogs.showPremiumDialog(nleDraftsActivity, nleDraftsActivity.cloudState);
                return;
        }
    }
}
