/*
 * One activity-result callback for ProfileEditActivity whose mode picks how the result is handled.
 * Mode 0 takes a chosen image Uri, mode 1 a camera-permission answer, and mode 2 a take-picture
 * success flag. Any other mode ignores the result and starts background work on Network.executor.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import com.dranotix.dranotix.profile.ProfileEditActivity;

public final class ProfileEditCallback
implements ResultCallback10 {
    public final ProfileEditActivity activity;
    public final int mode;

    @Override
    public final void onActivityResult(Object object) {
        ProfileEditActivity profileEditActivity = this.activity;
        switch (this.mode) {
            case 0: {
                Uri uri = (Uri) object;
                // A null Uri is ignored, and the activity is left unchanged.
                if (uri == null) return;
                profileEditActivity.onImageSelected(uri);
                return;
            }
            case 1: {
                boolean granted = (Boolean) object;
                // The camera opens only when permission was granted; a denial just shows a short
                // toast.
                if (granted) {
                    profileEditActivity.openCamera();
                    return;
                }
                Toast.makeText(profileEditActivity, "Camera permission is needed to take a photo.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                // This result carries only a boolean, so the image Uri comes from the activity's
                // photoUri field. Both a true flag and a non-null photoUri are needed before
                // onImageSelected runs.
                boolean saved = (Boolean) object;
                Uri uri = profileEditActivity.photoUri;
                if (!saved) return;
                if (uri == null) return;
                profileEditActivity.onImageSelected(uri);
                return;
            }
            default: {
                // The styled view factory from the activity is wrapped in a SwitchCallback2 of
                // kind 2, then in a CallbackRunnable, and run off the calling thread.
                StyledViewFactory styledViewFactory = (StyledViewFactory) profileEditActivity.styledViewFactory.getValue();
                CallbackRunnable callbackRunnable = new CallbackRunnable(new SwitchCallback2(2, styledViewFactory), 0);
                Network.executor.execute(callbackRunnable);
                return;
            }
        }
    }

    public ProfileEditCallback(ProfileEditActivity profileEditActivity, int n) {
        this.mode = n;
        this.activity = profileEditActivity;
    }
}
