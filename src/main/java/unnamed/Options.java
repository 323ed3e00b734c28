package unnamed;

/**
 * A set of byte strings a BufferedSource selects among (BufferedSource.select); nothing reads its members yet.
 */
public final class Options {
}
