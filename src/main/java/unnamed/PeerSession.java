package unnamed;

/** A connection to a call peer; what happens on it (errors such as "PeerError: 3") goes to its event log. */
public final class PeerSession {
    /** Takes the session's event lines. */
    public interface EventLog {
        void report(String event);
    }

    public final EventLog events;

    public PeerSession(EventLog events) {
        this.events = events;
    }
}
