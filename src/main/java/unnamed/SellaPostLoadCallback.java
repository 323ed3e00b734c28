package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.sella.SellaPostActivity;

/**
 * Kind 1: the seller profile checked when the ad form opens. A seller who may not post yet is
 * sent to the seller settings instead of the form.
 */
public final class SellaPostLoadCallback implements Function2 {
    public final SellaPostActivity activity;
    public final int kind;

    public SellaPostLoadCallback(SellaPostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object profile, Object needsSignIn) {
        if (activity.isFinishing()) return KotlinUnit.INSTANCE;
        if ((Boolean) needsSignIn) {
            Toast.makeText(activity, "Sign in to post an ad.", Toast.LENGTH_LONG).show();
            activity.finish();
            return KotlinUnit.INSTANCE;
        }
        // A failed load leaves the form open; the post itself is checked by the server.
        if (profile != null && !((SellerProfile) profile).canPost) {
            Toast.makeText(activity, "Finish your seller setup before posting an ad.", Toast.LENGTH_LONG).show();
            new ActivityLauncher2(activity, 0).invoke();
            activity.finish();
        }
        return KotlinUnit.INSTANCE;
    }
}
