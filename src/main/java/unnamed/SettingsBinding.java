package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import com.dranotix.meetup.R;

/**
 * The views of the settings screen (activity_settings). The last-seen switch goes by two names:
 * greetingSwitch where its loaded state is shown, settingSwitch where a failed save is undone.
 */
public final class SettingsBinding {
    public final ScrollView root;
    public final View backButton;
    public final CompoundButton greetingSwitch;
    public final CompoundButton settingSwitch;
    public final CompoundButton discoverableSwitch;
    /** Fingerprint / face login: on stores a device token behind the biometric prompt, off revokes it. */
    public final CompoundButton biometricSwitch;
    public final View reachRow;
    public final View blockedRow;
    public final View feedbackRow;
    public final View supportRow;
    public final View privacyPolicyRow;
    public final View termsRow;
    public final View deleteRow;
    public final View logoutButton;

    private SettingsBinding(Activity a) {
        root = a.findViewById(R.id.settingsRoot);
        backButton = a.findViewById(R.id.settingsBack);
        greetingSwitch = a.findViewById(R.id.settingsLastSeenSwitch);
        settingSwitch = greetingSwitch;
        discoverableSwitch = a.findViewById(R.id.settingsDiscoverableSwitch);
        biometricSwitch = a.findViewById(R.id.settingsBiometricSwitch);
        reachRow = a.findViewById(R.id.settingsReach);
        blockedRow = a.findViewById(R.id.settingsBlocked);
        feedbackRow = a.findViewById(R.id.settingsFeedback);
        supportRow = a.findViewById(R.id.settingsSupport);
        privacyPolicyRow = a.findViewById(R.id.settingsPrivacyPolicy);
        termsRow = a.findViewById(R.id.settingsTerms);
        deleteRow = a.findViewById(R.id.settingsDelete);
        logoutButton = a.findViewById(R.id.settingsLogout);
    }

    /** Sets the screen's layout on the activity and finds its views. */
    public static SettingsBinding inflate(Activity activity) {
        activity.setContentView(R.layout.activity_settings);
        return new SettingsBinding(activity);
    }
}
