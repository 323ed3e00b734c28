package unnamed;

/** The lock a suspended call holds (SuspendContinuation4.lock). */
public final class SuspendLock {
}
