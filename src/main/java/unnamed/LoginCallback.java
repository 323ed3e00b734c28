package unnamed;

import com.dranotix.dranotix.sella.SellaDetailActivity;

/**
 * The listing detail's save toggle, answered: the button already shows the new state; the
 * server's state wins, and a failure puts back the state from before the tap.
 */
public final class LoginCallback {
    public final SellaDetailActivity activity;
    public final boolean wasSaved;

    public LoginCallback(SellaDetailActivity activity, boolean wasSaved) {
        this.activity = activity;
        this.wasSaved = wasSaved;
    }

    /** saved: the server's state, null when the request failed; needsLogin: the session is gone. */
    public void onResult(Boolean saved, boolean needsLogin) {
        if (activity.isFinishing()) return;
        activity.saved = saved != null ? saved : wasSaved;
        activity.updateSaveButton();
        if (saved == null) {
            SellaDetailActivity.showMessage(activity, needsLogin ? "Sign in to save ads." : "Couldn't save right now.");
        }
    }
}
