/*
 * Serves as several result callbacks for MainActivity, with the index given at construction
 * choosing the handler and every handler returning KotlinUnit. Index 0 reacts to device state, 1
 * registers a token string, 2 handles update info, and any other index opens a status group. Every
 * branch except the token one first checks that the activity is neither finishing nor destroyed,
 * so no screen or sheet is started on a dying activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.util.concurrent.ExecutorService;

public final class MainActivityActions implements ResultFunction {
    public final int index;
    public final MainActivity activity;

    public MainActivityActions(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        int i = this.index;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                DeviceState pm = (DeviceState) obj;
                boolean z = MainActivity.installChecked;
                pm.getClass();
                // A signed-in member without a TV handle yet is offered one.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed() && pm.onboarded && pm.handle == null) {
                    mainActivity.startActivity(new Intent(mainActivity, TvHandleStartActivity.class));
                }
                return kotlinUnit;
            case 1:
                String s = (String) obj;
                boolean z2 = MainActivity.installChecked;
                // Send and flush get the application context rather than the activity. The token
                // work is therefore not tied to this screen's lifetime.
                ExecutorService executorService = TokenRegistrar.executor;
                Context applicationContext = mainActivity.getApplicationContext();
                applicationContext.getClass();
                s.getClass();
                TokenRegistrar.send(applicationContext, s);
                Context applicationContext2 = mainActivity.getApplicationContext();
                applicationContext2.getClass();
                TokenRegistrar.flush(applicationContext2);
                return kotlinUnit;
            case 2:
                UpdateInfo resolver = (UpdateInfo) obj;
                boolean z3 = MainActivity.installChecked;
                resolver.getClass();
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("update_prompt", 0);
                    // The prompt is skipped when the stored muted_version_code equals the update's
                    // versionCode. The default of 0 means any non-zero version prompts until a
                    // code is stored.
                    if (sharedPreferences.getInt("muted_version_code", 0) != resolver.versionCode) {
                        UiActionHandler uiActionHandler = new UiActionHandler(mainActivity, resolver, sharedPreferences, 1);
                        BottomSheets.showSimple(mainActivity, uiActionHandler);
                    }
                }
                return kotlinUnit;
            default:
                StatusGroup reportRequest = (StatusGroup) obj;
                boolean z4 = MainActivity.installChecked;
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    // A null group shows a toast. Otherwise the viewer opens on a one-element list
                    // at position 0.
                    if (reportRequest == null) {
                        BiometricLoginHelper.showToast(mainActivity, "Status unavailable");
                    } else {
                        int i2 = StatusViewerActivity.startPosition;
                        mainActivity.startActivity(ConcurrencyUtils.buildStatusIntent(0, mainActivity, ListUtils.singletonList(reportRequest)));
                    }
                }
                return kotlinUnit;
        }
    }
}
