package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The screens that want chat presence updates while they are on screen. Add and remove under
 * {@link #lock}.
 */
public final class PresenceHub {
    public static final PresenceHub lock = new PresenceHub();
    public static final Set<Object> listeners = new LinkedHashSet<>();

    private PresenceHub() {
    }
}
