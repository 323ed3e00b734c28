/*
 * Applies one of two UI updates to a GoLiveActivity when run. Kind 0 clears liveStartMillis and
 * restyles the state pill as a rounded LIVE badge, and any other kind shows a toast saying the
 * Live's key was refused. It touches views, so it must run on the activity's UI thread.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.dranotix.dranotix.live.GoLiveActivity;

public final class LiveStateUpdater implements Runnable {

    public final int kind;
    public final GoLiveActivity activity;

    public LiveStateUpdater(GoLiveActivity goLiveActivity, int i) {
        this.kind = i;
        this.activity = goLiveActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        GoLiveActivity goLiveActivity = this.activity;
        switch (i) {
            case 0:
                // The start time is zeroed before the null checks, so this still takes effect when
                // statePill is uninitialized.
                goLiveActivity.liveStartMillis = 0L;
                TextView statePill = goLiveActivity.statePill;
                if (statePill == null) {
                    // Intrinsics.throwUninitialized is called with the field name, then throw null
                    // raises NullPointerException.
                    Intrinsics.throwUninitialized("statePill");
                    throw null;
                }
                statePill.setText("LIVE");
                View statePillView = goLiveActivity.statePill;
                if (statePillView == null) {
                    Intrinsics.throwUninitialized("statePill");
                    throw null;
                }
                GradientDrawable background = DrawableFactory.solid(-1754827);
                // A new drawable is built on each run, with a corner radius of 20 converted
                // through Dimens.dpToPx for this activity.
                background.setCornerRadius(Dimens.dpToPx(goLiveActivity, 20));
                statePillView.setBackground(background);
                return;
            default:
                int i3 = GoLiveActivity.FLAG_NONE;
                BiometricLoginHelper.showToast(goLiveActivity, "This Live's key was refused — start a new Live.");
                return;
        }
    }
}
