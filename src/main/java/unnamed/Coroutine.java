package unnamed;

/**
 * A handle to something registered (a node on a job, a scheduled task, a queue slot) that can be
 * let go of; letting go twice does nothing more.
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the next one in a ring, so whichever method an implementation overrides answers every call.
 */
public interface Coroutine {
    default void dispose() {
        removeIfCurrent();
    }

    default void removeIfCurrent() {
        unlinkFromJob();
    }

    default void unlinkFromJob() {
        dispose();
    }
}
