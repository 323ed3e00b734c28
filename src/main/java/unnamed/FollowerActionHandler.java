/*
 * Receives a FollowerEntry from the followers screen. Kind 0 opens ProfileActivity with the
 * entry's handle as the "handle" extra. Any other kind shows a confirmation AlertDialog: Unfollow,
 * through DialogClickHandler, while the activity shows following, or Remove, through
 * ActionClickListener2, otherwise. In both dialogs, Cancel passes a null listener, so pressing it
 * only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.profile.FollowersActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

// Row tap / "Remove" (followers) or "Unfollow" (following) on a row.
public final class FollowerActionHandler implements ResultCallback9 {
    public final int kind;
    public final FollowersActivity activity;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        FollowersActivity followersActivity = this.activity;
        FollowerEntry followerEntry = (FollowerEntry) obj;
        switch (i) {
            case 0: {
                int stability = FollowersActivity.STABILITY;
                followerEntry.getClass();
                String handle = followerEntry.handle;
                // An entry with a null handle is ignored, so no profile screen opens without a
                // handle to pass.
                if (handle != null) {
                    Intent intent = new Intent(followersActivity, ProfileActivity.class)
                        .putExtra("handle", handle);
                    intent.getClass();
                    followersActivity.startActivity(intent);
                }
                return kotlinUnit;
            }
            default: {
                int stability = FollowersActivity.STABILITY;
                followerEntry.getClass();
                // The following list needs a handle to unfollow, and without one no dialog
                // appears; the remove path does not check the handle.
                if (followersActivity.showingFollowing) {
                    String handle = followerEntry.handle;
                    if (handle != null) {
                        new AlertDialog.Builder(followersActivity, R.style.DranoTixDialogTheme)
                            .setTitle("Unfollow?")
                            .setMessage("You'll stop following " + followerEntry.displayName() + ". They won't be told.")
                            .setPositiveButton("Unfollow", new DialogClickHandler(followersActivity, followerEntry, handle, 1))
                            .setNegativeButton("Cancel", null)
                            .show();
                    }
                } else {
                    new AlertDialog.Builder(followersActivity, R.style.DranoTixDialogTheme)
                        .setTitle("Remove follower?")
                        .setMessage(followerEntry.displayName() + " will no longer follow you. They won't be told.")
                        .setPositiveButton("Remove", new ActionClickListener2(7, followersActivity, followerEntry))
                        .setNegativeButton("Cancel", null)
                        .show();
                }
                return kotlinUnit;
            }
        }
    }

    /**
     * Kind 0 selects the profile-open path; any other value selects the confirm-dialog path.
     */
    public FollowerActionHandler(FollowersActivity followersActivity, int i) {
        this.kind = i;
        this.activity = followersActivity;
    }
}
