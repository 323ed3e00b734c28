/*
 * Handles clicks for a CollageActivity, and kind chooses the action. Kind 0 sets result code 0
 * (Activity.RESULT_CANCELED) and finishes the activity. Any other kind shows the activity's
 * loading view and starts a new thread that runs TaskRunnable9 with code 24 for that activity.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.CollageActivity;

public final class CollageClickListener implements View.OnClickListener {
    public final int kind;
    public final CollageActivity activity;

    public CollageClickListener(CollageActivity collageActivity, int kind) {
        this.kind = kind;
        this.activity = collageActivity;
    }

    @Override
    public final void onClick(View view) {
        int initialIndex;
        switch (this.kind) {
            case 0:
                CollageActivity collageActivity = this.activity;
                initialIndex = CollageActivity.INITIAL_INDEX;
                collageActivity.setResult(0);
                collageActivity.finish();
                return;
            default:
                CollageActivity owner = this.activity;
                View loadingView = owner.loading;
                // Without a loading view an exception is raised, either by throwUninitialized or
                // by the throw null after it, so no thread starts unless the view is there to
                // show.
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                    new Thread(new TaskRunnable9(24, owner)).start();
                    return;
                } else {
                    Intrinsics.throwUninitialized("loading");
                    throw null;
                }
        }
    }
}
