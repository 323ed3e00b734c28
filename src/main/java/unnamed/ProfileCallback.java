/*
 * Applies the result of a follow or unfollow request to a profile screen, then re-renders its
 * follow state.
 */
package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.profile.ProfileActivity;

public final class ProfileCallback implements ResultCallback9 {
    public final boolean flag;

    public final int index;

    public final ProfileActivity activity;

    /**
     * newFollow and delta are the follow state and follower count that the screen falls back to if
     * the request fails.
     */
    public ProfileCallback(ProfileActivity activity, boolean newFollow, int delta) {
        this.activity = activity;
        this.flag = newFollow;
        this.index = delta;
    }

    @Override
    public final Object invoke(Object obj) {
        FollowResult result = (FollowResult) obj;
        ProfileActivity profileActivity = activity;
        // The in-flight flag is cleared before either branch, so another follow request can start
        // after success or failure.
        profileActivity.followInFlight = false;

        // On failure the state and count revert to the constructor values and a toast is shown; on
        // success the returned values are used.
        if (result == null) {
            profileActivity.isFollowing = flag;
            profileActivity.followerCount = index;
            profileActivity.renderFollowState();
            Toast.makeText(profileActivity, "Sign in with an active TV handle to do that", Toast.LENGTH_SHORT).show();
        } else {
            profileActivity.isFollowing = result.following;
            profileActivity.followerCount = result.followerCount;
            profileActivity.renderFollowState();
        }
        return KotlinUnit.INSTANCE;
    }
}
