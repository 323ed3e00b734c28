package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dranotix.dranotix.profile.ProfileActivity;

/**
 * Intents that open a user's profile; the activity reads the handle from the "handle" extra.
 */
public abstract class ProfileIntents {
    public static Intent create(Context context, String handle) {
        return new Intent(context, ProfileActivity.class).putExtra("handle", handle);
    }

    public static Intent createIntent(Context context, String handle) {
        return create(context, handle);
    }

    public static Intent forHandle(Context context, String handle) {
        return create(context, handle);
    }

    public static Intent forProfile(Context context, String handle) {
        return create(context, handle);
    }
}
