package unnamed;

import com.dranotix.dranotix.profile.SettingsActivity;

/**
 * The last-seen switch's listener under the name ActivityCallback puts it back by, after undoing a
 * failed save.
 */
public final class SettingsSwitchListener extends SettingsToggleListener {
    public SettingsSwitchListener(int kind, SettingsActivity activity) {
        super(kind, activity);
    }
}
