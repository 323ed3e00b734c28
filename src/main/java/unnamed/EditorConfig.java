package unnamed;

/**
 * The state of a job that is not complete yet: whether it is active, and the list of its handlers
 * (null while it has none).
 *
 * <p>Implementations name the two methods in two ways each; each name passes the call on to the
 * other, so whichever one an implementation overrides answers both.
 */
public interface EditorConfig {
    default boolean isActive() {
        return isVisible();
    }

    default boolean isVisible() {
        return isActive();
    }

    default Attachment getTransport() {
        return getAttachment();
    }

    default Attachment getAttachment() {
        return getTransport();
    }
}
