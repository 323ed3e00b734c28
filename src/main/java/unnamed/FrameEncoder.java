package unnamed;

import java.util.ArrayDeque;

/**
 * Encodes queued frames into a session. Stopping lets the frames already queued be written
 * before the session finishes.
 */
public final class FrameEncoder {
    /** Where the encoded frames go. */
    public interface Session {
        void write(Object frame);

        void finish();
    }

    public final Session session;
    /** Frames waiting to be written, oldest first. */
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
    /** Set once a stop was asked for; the session finishes when the queue is empty. */
    public boolean stopping;

    public FrameEncoder(Session session) {
        this.session = session;
    }

    /** Writes the queued frames; finishes the session after them when stopping. */
    public void flush() {
        while (!pending.isEmpty()) {
            session.write(pending.poll());
        }
        if (stopping) {
            session.finish();
        }
    }
}
