package unnamed;

/**
 * The lifecycle steps an owner goes through, in order; ON_ANY matches every one.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
