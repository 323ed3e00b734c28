/*
 * One click handler serves three controls of FollowersActivity, and the action code fixed at
 * construction chooses the effect: close the screen or switch between its two tabs.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.profile.FollowersActivity;

public final class FollowersClickListener implements View.OnClickListener {
    /**
     * 0 finishes the activity, 1 selects the tab with false, and any other value selects it with
     * true.
     */
    public final int action;
    public final FollowersActivity activity;

    public FollowersClickListener(FollowersActivity followersActivity, int i) {
        this.action = i;
        this.activity = followersActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FollowersActivity followersActivity1 = this.activity;
                int i1 = FollowersActivity.initMarker;
                followersActivity1.finish();
                break;
            case 1:
                FollowersActivity followersActivity2 = this.activity;
                int i2 = FollowersActivity.initMarker;
                followersActivity2.selectTab(false);
                break;
            // This branch catches every code except 0 and 1, so an unexpected code still switches
            // tabs rather than doing nothing.
            default:
                FollowersActivity followersActivity3 = this.activity;
                int i3 = FollowersActivity.initMarker;
                followersActivity3.selectTab(true);
                break;
        }
    }
}
