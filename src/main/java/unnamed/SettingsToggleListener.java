package unnamed;

import android.widget.CompoundButton;

import com.dranotix.dranotix.profile.SettingsActivity;

/**
 * Listener of the settings screen's last-seen switch: a change is saved on the chat executor
 * (POST /meetup/privacy/last-seen), and ActivityCallback undoes it when the save fails. kind is 0,
 * the only listener there is.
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
        ChatApi.executor.execute(new ActivityUiTask(checked, new ActivityCallback(activity, button, checked, 1)));
    }
}
