/*
 * Builds an explicit intent for ProfileEditActivity with no extras, so the editor receives no
 * handle from it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dranotix.dranotix.profile.ProfileEditActivity;

/**
 * Intent that opens the profile editor.
 */
public abstract class ProfileEditIntents {
    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileEditActivity.class);
    }
}
