package unnamed;

/**
 * Record made once by its lazy holder; callers use no members of it.
 */
public final class ProbeFactory {
}
