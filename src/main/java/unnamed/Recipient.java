package unnamed;

/**
 * One person a share goes to: a known conversation id, or a handle to look the conversation up
 * by (either may be null).
 */
public final class Recipient {
    public final Long id;
    public final String handle;

    public Recipient(Long id, String handle) {
        this.id = id;
        this.handle = handle;
    }
}
