package unnamed;

/**
 * A context element that sets some state of the thread a coroutine runs on while it runs, and puts
 * the old state back after.
 */
public interface ThreadElement extends CoroutineContext.Element {
    /** Installs this element's state on the current thread; returns the state it replaced. */
    Object updateThreadContext(CoroutineContext context);

    /** Puts back the state that updateThreadContext returned. */
    void restoreThreadContext(CoroutineContext context, Object oldState);
}
