/*
 * Handles two asynchronous results for the settings screen's biometric switch, chosen by variant:
 * 0 receives a string and, if present, starts enabling biometric login with it, while any other
 * variant receives a LoginState and turns biometric login off. Both do nothing once the activity
 * is finishing or destroyed, and both return Unit.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.dranotix.dranotix.profile.SettingsActivity;

import java.security.KeyStore;
import java.util.concurrent.ExecutorService;

public final class BiometricToggleCallback implements ResultCallback9 {

    public final int variant;

    public final SettingsActivity activity;

    public final CompoundButton switchView;

    public BiometricToggleCallback(SettingsActivity activity, CompoundButton switchView, int i) {
        this.variant = i;
        this.activity = activity;
        this.switchView = switchView;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        SettingsActivity activity = this.activity;
        CompoundButton switchView = this.switchView;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                int i = SettingsActivity.CLASS_FLAGS;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // A null string means enabling cannot go on, so the switch is set back off and
                    // a short toast asks the user to retry.
                    if (str == null) {
                        switchView.setChecked(false);
                        Toast.makeText(activity, "Couldn't enable that — please try again.", Toast.LENGTH_SHORT).show();
                    } else {
                        BiometricLoginHelper.enableBiometricLogin(activity, new SwitchingConsumer(activity, str, switchView, 14), str);
                    }
                }
                return unit;
            default:
                LoginState enableResult = (LoginState) obj;
                int i2 = SettingsActivity.CLASS_FLAGS;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (enableResult instanceof TokenLoginState) {
                        ExecutorService executor = HttpJsonClient.BACKGROUND_EXECUTOR;
                        HttpJsonClient.prefetchUrl(((TokenLoginState) enableResult).token);
                    }
                    // Removes the token_ct and token_iv entries and stores enabled as false in the
                    // biometric_login preferences; apply writes them in the background.
                    activity.getApplicationContext().getSharedPreferences("biometric_login", 0).edit().remove("token_ct").remove("token_iv").putBoolean("enabled", false).apply();
                    // Deletes the key entry from the Android keystore; any failure there is
                    // ignored so the switch is still turned off.
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        keyStore.deleteEntry("dranotix_device_token");
                    } catch (Throwable ignored) {
                    }
                    switchView.setChecked(false);
                }
                return unit;
        }
    }
}
