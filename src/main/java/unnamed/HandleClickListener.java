/*
 * Opens the profile screen for the stored handle, passing it as the "handle" extra; onClick does
 * the same whatever the kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.profile.ProfileActivity;

/** Opens a handle's profile on tap (kind 4: from the live viewer's end screen). */
public final class HandleClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final String handle;

    public HandleClickListener(int kind, Activity activity, String handle) {
        this.kind = kind;
        this.activity = activity;
        this.handle = handle;
    }

    @Override
    public void onClick(View view) {
        // The activity is both the intent's context and the one that starts it, so the profile
        // opens from the current screen.
        activity.startActivity(new Intent(activity, ProfileActivity.class).putExtra("handle", handle));
    }
}
