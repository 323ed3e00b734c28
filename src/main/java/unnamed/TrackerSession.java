/*
 * Contract for a session with an id, an enabled flag, a priority and tags, plus paired add and
 * remove methods for SessionConfig listeners.
 */
package unnamed;

import java.util.UUID;

public interface TrackerSession {
    boolean isEnabled();

    UUID getId();

    ErrorCodeException2 getStatus();

    SessionError getSettings();

    void addListener(SessionConfig sessionConfig);

    void removeListener(SessionConfig sessionConfig);

    int getPriority();

    boolean hasTag(String tag);
}
