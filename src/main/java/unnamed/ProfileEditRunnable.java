/*
 * Runs one of two jobs for the profile editor: index 0 applies the photo transform once, and any
 * other index starts a repeating refresh on the activity's handler.
 */
package unnamed;

import com.dranotix.dranotix.profile.ProfileEditActivity;

public final class ProfileEditRunnable implements Runnable {
    public final int index;
    public final ProfileEditActivity activity;

    public ProfileEditRunnable(ProfileEditActivity profileEditActivity, int i) {
        this.index = i;
        this.activity = profileEditActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                ProfileEditActivity profileEditActivity = this.activity;
                String str = ProfileEditActivity.tag;
                profileEditActivity.applyPhotoTransform();
                return;
            default:
                ProfileApi profileApi = ProfileApi.INSTANCE;
                FeedApi.fetchAsync(new ProfileEditCallback2(this.activity, 5));
                // Reposts this same runnable, so the fetch repeats every 30 s until the callback
                // is removed from the handler.
                this.activity.handler.postDelayed(this, 30000L);
                return;
        }
    }
}
