package unnamed;

import com.dranotix.dranotix.profile.SettingsActivity;

/**
 * Background work of the settings screen, run on a background executor. kind 1 logs out: the
 * session is ended on the server (MeetupRequestTask 3), and SettingsCallback mode 1 gets whether
 * it was.
 */
public final class SettingsAction implements Runnable {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsAction(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            new MeetupRequestTask(3, new SettingsCallback(activity, 1)).run();
        }
    }
}
