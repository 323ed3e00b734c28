package unnamed;

import com.dranotix.dranotix.profile.ProfileEditActivity;

/** The profile editor's bio watcher (kind 8): keeps the counter "n / 500" (TextWatcherHandler). */
public final class ProfileTextWatcher extends TextWatcherHandler {
    public ProfileTextWatcher(int kind, ProfileEditActivity activity) {
        super(kind, activity);
    }
}
