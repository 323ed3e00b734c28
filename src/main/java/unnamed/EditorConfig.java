package unnamed;

/**
 * The state of a job that is not complete yet: whether it is active (isVisible), and the list of
 * its handlers (null while it has none).
 */
public interface EditorConfig {
    boolean isVisible();

    Attachment getAttachment();
}
