package unnamed;

import java.util.HashSet;

/**
 * Camera sessions sharing one underlying session: when the last member leaves, the shared session
 * is released and the group forgets it and its owner.
 */
public final class ListenerGroup {
    /** The shared session, released with null once unused. */
    public interface SharedSession {
        void release(Object reason);
    }

    public final Object lock = new Object();
    public final HashSet<CameraSession> members = new HashSet<>();
    public SharedSession session;
    public Object owner;
}
