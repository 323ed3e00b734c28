package unnamed;

import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.profile.ProfileEditActivity;
import com.dranotix.dranotix.profile.SetPasswordActivity;

/**
 * Clicks of the profile editor that need the loaded profile; kind 23 (the password button) opens
 * the password screen.
 */
public final class ProfileClickHandler implements View.OnClickListener {
    public final int kind;
    public final ProfileEditActivity activity;
    public final ProfileEditResult result;

    public ProfileClickHandler(int kind, ProfileEditActivity activity, ProfileEditResult result) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SetPasswordActivity.class));
    }
}
