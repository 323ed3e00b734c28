package unnamed;

/**
 * The listener a {@link CallbackHolder} points at.
 */
public interface CallbackTarget {
}
