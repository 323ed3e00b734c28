package unnamed;

import android.widget.CompoundButton;

import com.dranotix.dranotix.profile.SettingsActivity;

/**
 * Listener of a settings screen switch. Kind 0, the last-seen switch: a change is saved on the chat
 * executor (POST /meetup/privacy/last-seen), and ActivityCallback undoes it when the save fails.
 * Kind 1, the fingerprint / face login switch: on fetches a device token for BiometricToggleCallback
 * 0 to enable; off unlocks the stored token for BiometricToggleCallback 1 to revoke.
 */
public class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsToggleListener(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 1) {
            if (checked) {
                HttpJsonClient.BACKGROUND_EXECUTOR.execute(new MeetupRequestTask(99, new BiometricToggleCallback(activity, button, 0)));
            } else {
                BiometricLoginHelper.unlockWithBiometric(activity, new BiometricToggleCallback(activity, button, 1), "Turn off fingerprint / face login");
            }
            return;
        }
        ChatApi.executor.execute(new ActivityUiTask(checked, new ActivityCallback(activity, button, checked, 1)));
    }
}
