/*
 * Handles the seller-profile load for the settings screen. It hides the loading state, then either
 * closes the screen for sign-in, reports a failed load, or stores the profile and rebuilds the
 * page from it.
 */
package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.sella.SellaSettingsActivity;

/** Kind 0: the seller profile loaded for the settings screen (profile or null, needs sign-in). */
public final class SellaSettingsLoadCallback implements Function2 {
    public final SellaSettingsActivity activity;
    public final int kind;

    public SellaSettingsLoadCallback(SellaSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object profile, Object needsSignIn) {
        // Once the screen is finishing nothing is done, and the loading state is not hidden
        // either.
        if (activity.isFinishing()) return KotlinUnit.INSTANCE;
        activity.showLoading(false);
        if ((Boolean) needsSignIn) {
            Toast.makeText(activity, "Sign in to sell on Sella.", Toast.LENGTH_LONG).show();
            activity.finish();
            return KotlinUnit.INSTANCE;
        }
        // A null profile without the sign-in flag counts as a failed load, and the page already
        // shown stays.
        if (profile == null) {
            Toast.makeText(activity, "Couldn't reach Sella right now.", Toast.LENGTH_SHORT).show();
            return KotlinUnit.INSTANCE;
        }
        activity.sellerProfile = (SellerProfile) profile;
        // A reload replaces the page built from the previous profile.
        activity.getBody().removeAllViews();
        activity.renderProfile(activity.sellerProfile);
        // Posted to the scroll view, so DispatchTask2 runs on a later pass of the main thread,
        // after the new views are in place.
        activity.getScroll().post(new DispatchTask2(1, activity));
        return KotlinUnit.INSTANCE;
    }
}
