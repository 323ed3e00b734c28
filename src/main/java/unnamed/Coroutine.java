package unnamed;

/**
 * A handle to something registered (a node on a job, a scheduled task, a queue slot) that can be
 * let go of; letting go twice does nothing more.
 */
public interface Coroutine {
    void dispose();
}
