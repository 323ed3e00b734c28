/*
 * Action2 bound to a ChromeController whose kind picks the work: applying a pending value, opening
 * profile editing from the hosting MainActivity, or posting a delayed topbar task.
 */
package unnamed;

import android.widget.LinearLayout;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

public final class ProfileActions implements Action2 {
    public final int kind;
    public final ChromeController host;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ChromeController controller = host;
                // With no pending value, only deferred is set; otherwise the value is applied now.
                if (((Boolean)controller.pendingValue) == null) {
                    controller.deferred = true;
                } else {
                    controller.applyPending();
                }
                break;
            case 1:
                BaseFragment fragment = (BaseFragment) host.fragment;
                Object activity = fragment.getHostActivity();
                // A host activity that is not a MainActivity, or none at all, makes this kind do
                // nothing.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.startActivity(ProfileEditIntents.createIntent(mainActivity));
                }
                break;
            // Runs DispatchTask2 with the controller on the topbar root view 250 ms later.
            default:
                ((LinearLayout) ((TopbarBinding) host.topbar).rootView).postDelayed(new DispatchTask2(24, host), 250L);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
    public ProfileActions(ChromeController chromeController, int i) {
        this.kind = i;
        this.host = chromeController;
    }
}
