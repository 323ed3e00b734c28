package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.profile.FollowersActivity;

/**
 * Result of removing a follower (kind 0, the new follower count or null) or of unfollowing
 * (kind 1, true on success) on the followers screen. Success drops the entry from the list.
 */
public final class FollowerCallback {
    public final FollowersActivity activity;
    public final FollowerEntry follower;
    public final int kind;

    public FollowerCallback(FollowersActivity activity, FollowerEntry follower, int kind) {
        this.activity = activity;
        this.follower = follower;
        this.kind = kind;
    }

    public final void onResult(Object value) {
        boolean ok = this.kind == 0 ? value != null : Boolean.TRUE.equals(value);
        FollowersActivity a = this.activity;
        if (ok) {
            a.adapter.items.remove(this.follower);
            a.adapter.notifyDataSetChanged();
            a.emptyView.setVisibility(a.adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            a.adapter.setSelected(this.follower.userId, false);
            Toast.makeText(a, "Couldn't complete that action \u2014 try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
