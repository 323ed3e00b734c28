package unnamed;

/** Loads in a suspending call; the continuation receives the result. */
public interface SuspendSource {
    Object load(long from, ContextualCoroutine continuation);
}
