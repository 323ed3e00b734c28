package unnamed;

import java.util.UUID;

/**
 * Constants shared by the media code.
 */
public final class MediaConstants {
    /** The UUID of DRM data that applies to every scheme. */
    public static final UUID NIL_UUID = new UUID(0L, 0L);

    private MediaConstants() {
    }
}
