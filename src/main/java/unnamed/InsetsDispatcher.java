package unnamed;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

/**
 * Keeps a window's last system-bar and cutout insets (as shown, and ignoring visibility) and hands
 * them to its consumers when they change (MultiplexListener kind 5 is its insets listener).
 */
public final class InsetsDispatcher {
    /** The InsetsConsumers told of changes, the last added first. */
    public final ArrayList consumers = new ArrayList();
    public Insets insets = Insets.NONE;
    public Insets stableInsets = Insets.NONE;
}
