/*
 * Opens ProfileActivity for the stored handle, passed under the "handle" extra, each time invoke
 * runs, and returns KotlinUnit.INSTANCE as the action's result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dranotix.dranotix.profile.ProfileActivity;

/** An action sheet entry's action; kind 1 opens the handle's profile. */
public final class SheetAction implements Action2 {
    public final Activity activity;
    public final String handle;
    public final int kind;

    public SheetAction(Activity activity, String handle, int kind) {
        this.activity = activity;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Started from the given activity, so the profile opens in that activity's task.
        activity.startActivity(new Intent(activity, ProfileActivity.class).putExtra("handle", handle));
        return KotlinUnit.INSTANCE;
    }
}
