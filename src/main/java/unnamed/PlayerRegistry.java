package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the preview player that plays a uri, through the owner that keeps them.
 */
public final class PlayerRegistry {
    public final Owner owner;

    public PlayerRegistry(Owner owner) {
        this.owner = owner;
    }

    /** Keeps one preview player a uri. */
    public static final class Owner {
        public final Map<Uri, PreviewPlayer> players = new HashMap<>();
    }
}
