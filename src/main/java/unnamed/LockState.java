package unnamed;

/**
 * The state a ThreadLock guards; callers use no members of it.
 */
public final class LockState {
}
