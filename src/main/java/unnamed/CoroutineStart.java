package unnamed;

/**
 * How a coroutine's body is started: at once through its dispatcher, only when asked, at once and
 * not cancellable before it runs, or right away on the calling thread.
 */
public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
