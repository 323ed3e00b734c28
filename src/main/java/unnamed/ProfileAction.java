package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

/**
 * A profile screen action of no values: kind 0 shows the suggestions sheet (the suggestions row's
 * "view more"), kind 1 opens the profile editor to add a photo and kind 2 the TV handle sign-in; the
 * gates (kinds 1 and 2) close the profile behind them.
 */
public final class ProfileAction implements Action2 {
    public final ProfileActivity activity;
    public final int kind;

    public ProfileAction(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                BottomSheets.showSimple(activity, new UiActionHandler(new ProfileEventHandler(activity, 8), activity.handle, activity, 4));
                break;
            case 1:
                activity.startActivity(new Intent(activity, ProfileEditActivity.class));
                activity.finish();
                break;
            default:
                activity.startActivity(new Intent(activity, TvHandleStartActivity.class));
                activity.finish();
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
