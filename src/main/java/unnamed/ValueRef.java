package unnamed;

/** A value a suspended call keeps (SuspendContinuation13.owner). */
public final class ValueRef {
}
