package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/** Kind 0: sets target (a MediaItem) on the player of the Event it is given; flag resets the position. */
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
        ((Player) ((Event) value).target).setMediaItem((MediaItem) target, flag);
    }
}
