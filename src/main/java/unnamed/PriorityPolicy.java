package unnamed;

/** How rendering work is prioritised; RESPECT_PERFORMANCE keeps frame rate ahead of power use. */
public enum PriorityPolicy {
    RESPECT_PERFORMANCE
}
