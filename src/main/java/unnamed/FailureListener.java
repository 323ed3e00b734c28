package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/**
 * Kind 0: sets target (a MediaItem) on the player of the Event it is given; flag resets the position.
 * Kind 3: Play services took the proxy-retention setting (flag); it is stored in the messaging
 * preferences of target (a Context) so it is sent again only when it changes.
 */
public final class FailureListener implements Resolver3 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FailureListener(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void accept(Object value) {
        if (kind == 3) {
            PreferencesProvider.getPreferences((android.content.Context) target).edit().putBoolean("proxy_retention", flag).apply();
            return;
        }
        ((Player) ((Event) value).target).setMediaItem((MediaItem) target, flag);
    }
}
