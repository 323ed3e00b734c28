package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dranotix.dranotix.sella.SellaSettingsActivity;

/** Kind 0: opens the Sella seller settings, where the missing setup steps are done. */
public final class SellaSetupAction implements Action2 {
    public final Activity activity;
    public final int kind;

    public SellaSetupAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.activity.startActivity(new Intent(this.activity, SellaSettingsActivity.class));
        return KotlinUnit.INSTANCE;
    }
}
